// Stand-in for Minecraft 1.8.9's net.minecraft.item.ItemBed.
package net.minecraft.item;

public class ItemBed extends Item {
}
