// Replaces FlansMod's bullet item (com.flansmod.common.guns.ItemBullet).
package com.flansmod.common.guns;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemBullet extends Item
{
	public ShootableType type;

	public ItemBullet(ShootableType type)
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
