// Replaces FlansMod's plane and helicopter type (com.flansmod.common.driveables.PlaneType).
package com.flansmod.common.driveables;

public class PlaneType extends DriveableType
{
	public EnumPlaneMode mode = EnumPlaneMode.PLANE;

	@Override
	public void read(String key, String value)
	{
		super.read(key, value);
		if(key.equals("Mode"))
			mode = EnumPlaneMode.valueOf(value);
	}
}
