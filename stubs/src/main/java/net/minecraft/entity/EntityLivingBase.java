// Stand-in for Minecraft 1.8.9's net.minecraft.entity.EntityLivingBase.
package net.minecraft.entity;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {
	private float health = 20.0F;

	public EntityLivingBase(World world) {
		super(world);
	}

	/** getHealth */
	public final float func_110143_aJ() {
		return health;
	}

	/** setHealth */
	public void func_70606_j(float health) {
		// Stored as given, whereas the game clamps the value between zero and the maximum health.
		this.health = health;
	}

	@Override
	public boolean func_70089_S() {
		return !field_70128_L && health > 0.0F;
	}

	/** getHeldItem */
	public abstract ItemStack func_70694_bm();

	/** getEquipmentInSlot */
	public abstract ItemStack func_71124_b(int slot);

	/** setCurrentItemOrArmor */
	public abstract void func_70062_b(int slot, ItemStack stack);

	/** getCurrentArmor */
	public abstract ItemStack func_82169_q(int slot);

	/** getInventory */
	public abstract ItemStack[] func_70035_c();
}
