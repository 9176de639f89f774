// Stand-in for Minecraft 1.8.9's net.minecraft.item.ItemBucket.
package net.minecraft.item;

public class ItemBucket extends Item {
}
