// Replaces FlansMod's gun box type (com.flansmod.common.guns.boxes.GunBoxType), from a pack's boxes/ files.
package com.flansmod.common.guns.boxes;

import com.flansmod.common.types.InfoType;

public class GunBoxType extends InfoType
{
	public static GunBoxType getBox(String shortName)
	{
		InfoType type = getType(shortName);
		return type instanceof GunBoxType ? (GunBoxType)type : null;
	}
}
