// Stand-in for Minecraft 1.8.9's net.minecraft.entity.player.EntityPlayer (named by a string instead of a GameProfile).
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase {
	public InventoryPlayer field_71071_by = new InventoryPlayer(this);
	public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
	private final String name;

	public EntityPlayer(World world, String name) {
		super(world);
		this.name = name;
	}

	@Override
	public String func_70005_c_() {
		return name;
	}

	public String getDisplayNameString() {
		return func_70005_c_();
	}

	@Override
	public float func_70047_e() {
		// Fixed here, whereas the game lowers it while sneaking or sleeping.
		return 1.62F;
	}

	/** closeScreen */
	public void func_71053_j() {
	}

	@Override
	public ItemStack func_70694_bm() {
		return field_71071_by.func_70448_g();
	}

	@Override
	public ItemStack func_71124_b(int slot) {
		return slot == 0 ? field_71071_by.func_70448_g() : field_71071_by.field_70460_b[slot - 1];
	}

	@Override
	public void func_70062_b(int slot, ItemStack stack) {
		if (slot == 0)
			field_71071_by.field_70462_a[field_71071_by.field_70461_c] = stack;
		else
			field_71071_by.field_70460_b[slot - 1] = stack;
	}

	@Override
	public ItemStack func_82169_q(int slot) {
		return field_71071_by.field_70460_b[slot];
	}

	@Override
	public ItemStack[] func_70035_c() {
		return field_71071_by.field_70460_b;
	}
}
