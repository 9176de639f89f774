// Replaces FlansMod's part type (com.flansmod.common.parts.PartType): engines and other parts.
package com.flansmod.common.parts;

import com.flansmod.common.types.InfoType;

public class PartType extends InfoType
{
	public static PartType getPart(String shortName)
	{
		InfoType type = getType(shortName);
		return type instanceof PartType ? (PartType)type : null;
	}
}
