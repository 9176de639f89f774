// Replaces FlansMod's seat entity (com.flansmod.common.driveables.EntitySeat): what a player in a vehicle rides.
package com.flansmod.common.driveables;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntitySeat extends Entity
{
	public EntityDriveable driveable;

	public EntitySeat(World world, EntityDriveable driveable)
	{
		super(world);
		this.driveable = driveable;
		func_70107_b(driveable.field_70165_t, driveable.field_70163_u, driveable.field_70161_v);
	}
}
