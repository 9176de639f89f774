// Replaces FlansMod's vehicle part names (com.flansmod.common.driveables.EnumDriveablePart).
package com.flansmod.common.driveables;

public enum EnumDriveablePart
{
	core, turret, barrel, nose, tail, leftWing, rightWing, blades, leftTrack, rightTrack;

	public String getShortName()
	{
		return name();
	}
}
