// Replaces FlansMod's gun item (com.flansmod.common.guns.ItemGun).
package com.flansmod.common.guns;

import com.flansmod.common.types.InfoType;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemGun extends Item
{
	/** Spread multiplier while not aiming, set by the server's settings. */
	public static float HIPFIRE_SPREAD_MODIFIER = 2F;
	public InfoType type;

	public ItemGun(InfoType type)
	{
		this.type = type;
	}

	/** The type's name, as FlansMod's language entries give it. */
	@Override
	public String func_77653_i(ItemStack stack)
	{
		return type.name;
	}
}
