// Replaces FlansMod's ground vehicle entity (com.flansmod.common.driveables.EntityVehicle).
package com.flansmod.common.driveables;

import net.minecraft.world.World;

/**
 * No driving handling here, unlike FlansMod's ground vehicle.
 */
public class EntityVehicle extends EntityDriveable
{
	public EntityVehicle(World world, double x, double y, double z, VehicleType type, DriveableData data)
	{
		super(world, x, y, z, type, data);
	}
}
