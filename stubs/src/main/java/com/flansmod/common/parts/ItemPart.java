// Replaces FlansMod's part item (com.flansmod.common.parts.ItemPart).
package com.flansmod.common.parts;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemPart extends Item
{
	public PartType type;

	public ItemPart(PartType type)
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
