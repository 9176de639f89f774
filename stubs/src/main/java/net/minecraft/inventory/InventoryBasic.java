// Stand-in for Minecraft 1.8.9's net.minecraft.inventory.InventoryBasic.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class InventoryBasic implements IInventory {
	private String title;
	private final ItemStack[] stacks;

	public InventoryBasic(String title, boolean customName, int slotCount) {
		// The customName flag is ignored here, whereas the game keeps it.
		this.title = title;
		this.stacks = new ItemStack[slotCount];
	}

	@Override
	public int func_70302_i_() {
		return stacks.length;
	}

	@Override
	public ItemStack func_70301_a(int index) {
		return index >= 0 && index < stacks.length ? stacks[index] : null;
	}

	@Override
	public String func_70005_c_() {
		return title;
	}
}
