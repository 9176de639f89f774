// Replaces FlansMod's plane entity (com.flansmod.common.driveables.EntityPlane).
package com.flansmod.common.driveables;

import net.minecraft.world.World;

/**
 * No flight handling here, unlike FlansMod's plane entity.
 */
public class EntityPlane extends EntityDriveable
{
	public EntityPlane(World world, double x, double y, double z, PlaneType type, DriveableData data)
	{
		super(world, x, y, z, type, data);
	}
}
