// Replaces FlansMod's items made from a content pack type: bullets and parts; the base of ItemGun, ItemVehicle and ItemPlane.
package com.flansmod.common.types;

import com.flansmod.common.driveables.DriveableData;
import com.flansmod.common.driveables.EntityPlane;
import com.flansmod.common.driveables.EntityVehicle;
import com.flansmod.common.driveables.PlaneType;
import com.flansmod.common.driveables.VehicleType;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class TypedItem extends Item
{
	public InfoType type;

	/** The type's name, as FlansMod's language entries give it. */
	@Override
	public String func_77653_i(ItemStack stack)
	{
		return type.name;
	}

	/** Right click with a vehicle or plane: it is placed at the player, who boards it at once (the host has no click on entities). */
	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		DriveableData data = new DriveableData(stack.func_77978_p());
		if(type instanceof PlaneType)
			new EntityPlane(world, player.field_70165_t, player.field_70163_u, player.field_70161_v, (PlaneType)type, data).spawnWithDriver(player);
		else if(type instanceof VehicleType)
			new EntityVehicle(world, player.field_70165_t, player.field_70163_u, player.field_70161_v, (VehicleType)type, data).spawnWithDriver(player);
		// The stack comes back unchanged, so nothing is used up, whereas FlansMod's vehicle items
		// are consumed outside creative mode.
		return stack;
	}
}
