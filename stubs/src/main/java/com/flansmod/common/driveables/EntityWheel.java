// Replaces FlansMod's wheel entity (com.flansmod.common.driveables.EntityWheel).
package com.flansmod.common.driveables;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

/**
 * Holds no driveable and no physics, unlike FlansMod's wheel.
 */
public class EntityWheel extends Entity
{
	/** Index into the type's wheelPositions. */
	public int ID;

	public EntityWheel(World world, int id)
	{
		super(world);
		ID = id;
	}
}
