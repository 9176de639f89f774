// Stand-in for Minecraft 1.8.9's net.minecraft.item.ItemDoor.
package net.minecraft.item;

public class ItemDoor extends Item {
}
