// Replaces FlansMod's plane flight modes (com.flansmod.common.driveables.EnumPlaneMode).
package com.flansmod.common.driveables;

public enum EnumPlaneMode
{
	PLANE, VTOL, HELI
}
