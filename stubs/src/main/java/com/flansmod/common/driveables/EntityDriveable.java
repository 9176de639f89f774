// Replaces FlansMod's vehicle entity base (com.flansmod.common.driveables.EntityDriveable).
package com.flansmod.common.driveables;

import com.flansmod.common.RotatedAxes;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityDriveable extends Entity
{
	public DriveableData driveableData;
	public RotatedAxes axes = new RotatedAxes();
	public EntityWheel[] wheels = new EntityWheel[0];
	/** Ticks the vehicle still counts as leaving a safe zone; set by the server's side of the mod. */
	public int safezoneLeaveCounter;
	private DriveableType type;

	public EntityDriveable(World world, double x, double y, double z, DriveableType type, DriveableData data)
	{
		super(world);
		this.type = type;
		driveableData = data;
		func_70107_b(x, y, z);
	}

	/** Puts the vehicle and its driver seat into the world, with the player in the seat. */
	public void spawnWithDriver(EntityPlayer player)
	{
		field_70170_p.func_72838_d(this);
		EntitySeat seat = new EntitySeat(field_70170_p, this);
		field_70170_p.func_72838_d(seat);
		player.func_70078_a(seat);
	}

	public DriveableType getDriveableType()
	{
		return type;
	}
}
