// Stand-in for Minecraft 1.8.9's net.minecraft.entity.player.InventoryPlayer.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventoryPlayer implements IInventory {
	public ItemStack[] field_70462_a = new ItemStack[36];
	public ItemStack[] field_70460_b = new ItemStack[4];
	public int field_70461_c;

	/**
	 * The player is not kept, unlike the game's inventory, which holds on to it.
	 */
	public InventoryPlayer(EntityPlayer player) {
	}

	/** getCurrentItem */
	public ItemStack func_70448_g() {
		return field_70461_c >= 0 && field_70461_c < 9 ? field_70462_a[field_70461_c] : null;
	}

	@Override
	public int func_70302_i_() {
		return field_70462_a.length + 4;
	}

	@Override
	public ItemStack func_70301_a(int index) {
		return index < field_70462_a.length ? field_70462_a[index] : field_70460_b[index - field_70462_a.length];
	}

	@Override
	public String func_70005_c_() {
		return "container.inventory";
	}
}
