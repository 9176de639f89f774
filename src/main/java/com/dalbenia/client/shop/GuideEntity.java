/*
 * Living entity that TutorialManager creates and moves along camera paths. Its constructor calls
 * func_70105_a(0, 0), fixes its id at Integer.MAX_VALUE and lowers Entity's static id counter by
 * one through reflection, finding that field under either of two names.
 */
package com.dalbenia.client.shop;

import java.lang.reflect.Field;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.ReflectionHelper;

class GuideEntity extends EntityLivingBase {
	public GuideEntity(World worldIn) {
		super(worldIn);
		this.func_70105_a(0, 0);
		this.func_145769_d(Integer.MAX_VALUE);

		// hand back the entity id this camera entity consumed
		try {
			Field idField = ReflectionHelper.findField(Entity.class, "nextEntityID", "field_70152_a");
			idField.setAccessible(true);
			idField.set(null, ((Integer) idField.get(null)) - 1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * These overrides all return null, and func_70062_b ignores its arguments, so nothing is ever
	 * held.
	 */
	@Override
	public final ItemStack func_70694_bm() {
		return null;
	}

	@Override
	public final ItemStack func_71124_b(int i) {
		return null;
	}

	@Override
	public final void func_70062_b(int i, ItemStack is) {
	}

	@Override
	public final ItemStack func_82169_q(int i) {
		return null;
	}

	@Override
	public final ItemStack[] func_70035_c() {
		return null;
	}
}
