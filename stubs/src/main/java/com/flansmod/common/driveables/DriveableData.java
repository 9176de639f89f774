// Replaces FlansMod's vehicle state (com.flansmod.common.driveables.DriveableData): its paint colour.
package com.flansmod.common.driveables;

import com.flansmod.common.vector.Vector3f;

import net.minecraft.nbt.NBTTagCompound;

public class DriveableData
{
	/** Paint colour, each channel 0 to 1. */
	public Vector3f color3f = new Vector3f(1F, 1F, 1F);

	public DriveableData(NBTTagCompound tag)
	{
	}
}
