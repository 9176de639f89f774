// Replaces FlansMod's seat entity (com.flansmod.common.driveables.EntitySeat): what a player in a vehicle rides.
package com.flansmod.common.driveables;

import com.flansmod.client.gui.GuiDriveableController;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntitySeat extends Entity
{
	public EntityDriveable driveable;

	public EntitySeat(World world, EntityDriveable driveable)
	{
		super(world);
		this.driveable = driveable;
		// The seat is placed once at the driveable, and unlike FlansMod's seat nothing here moves
		// it along with the driveable.
		func_70107_b(driveable.field_70165_t, driveable.field_70163_u, driveable.field_70161_v);
	}

	/** The local player in the seat steers through the control screen: it opens whenever no other screen is open. */
	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		Minecraft mc = Minecraft.func_71410_x();
		if(mc.field_71439_g != null && mc.field_71439_g.field_70154_o == this && mc.field_71462_r == null)
			mc.func_147108_a(new GuiDriveableController());
	}
}
