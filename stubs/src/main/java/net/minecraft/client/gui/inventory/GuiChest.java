// Stand-in for Minecraft 1.8.9's GuiChest: a chest screen over two inventories.
package net.minecraft.client.gui.inventory;

import net.minecraft.inventory.IInventory;

public class GuiChest extends GuiContainer {
	private final IInventory field_147016_v;
	private final IInventory field_147015_w;

	public GuiChest(IInventory upperInv, IInventory lowerInv) {
		field_147016_v = upperInv;
		field_147015_w = lowerInv;
	}
}
