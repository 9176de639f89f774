// Replaces FlansMod's vehicle weapon kinds (com.flansmod.common.driveables.EnumWeaponType).
package com.flansmod.common.driveables;

public enum EnumWeaponType
{
	SHELL, MISSILE, GUN, BOMB, MINE, NONE
}
