// Stand-in for Minecraft 1.8.9's net.minecraft.item.ItemBoat.
package net.minecraft.item;

public class ItemBoat extends Item {
}
