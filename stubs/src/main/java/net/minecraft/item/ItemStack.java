// Stand-in for Minecraft 1.8.9's net.minecraft.item.ItemStack.
package net.minecraft.item;

import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack {
	public int field_77994_a;
	private Item field_151002_e;
	private int field_77991_e;
	private NBTTagCompound field_77990_d;

	public ItemStack(Item item) {
		this(item, 1, 0);
	}

	public ItemStack(Item item, int amount, int meta) {
		this.field_151002_e = item;
		this.field_77994_a = amount;
		this.field_77991_e = meta < 0 ? 0 : meta;
	}

	/** getItem */
	public Item func_77973_b() {
		return field_151002_e;
	}

	/** getMetadata */
	public int func_77960_j() {
		return field_77991_e;
	}

	/** getMaxStackSize */
	public int func_77976_d() {
		return field_151002_e.func_77639_j();
	}

	/** hasTagCompound */
	public boolean func_77942_o() {
		return field_77990_d != null;
	}

	/** getTagCompound */
	public NBTTagCompound func_77978_p() {
		return field_77990_d;
	}

	/** getDisplayName */
	public String func_82833_r() {
		return field_151002_e.func_77653_i(this);
	}
}
