// Replaces FlansMod's plane item (com.flansmod.common.driveables.ItemPlane).
package com.flansmod.common.driveables;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class ItemPlane extends Item
{
	public PlaneType type;

	public ItemPlane(PlaneType type)
	{
		this.type = type;
	}

	/** The type's name, as FlansMod's language entries give it. */
	@Override
	public String func_77653_i(ItemStack stack)
	{
		return type.name;
	}

	/** Right click: the vehicle is placed at the player, who boards it at once (the host has no click on entities). */
	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		NBTTagCompound tag = stack.func_77942_o() ? stack.func_77978_p() : new NBTTagCompound();
		new EntityPlane(world, player.field_70165_t, player.field_70163_u, player.field_70161_v, type, new DriveableData(tag)).spawnWithDriver(player);
		return stack;
	}
}
