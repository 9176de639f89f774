// Stand-in for Minecraft 1.8.9's net.minecraft.item.ItemSkull.
package net.minecraft.item;

public class ItemSkull extends Item {
}
