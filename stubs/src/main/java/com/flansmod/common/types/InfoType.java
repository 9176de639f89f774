// Replaces FlansMod's content pack type (com.flansmod.common.types.InfoType), one per pack file.
package com.flansmod.common.types;

import java.util.HashMap;

import net.minecraft.item.Item;

public class InfoType
{
	/** Every loaded type by short name. */
	public static HashMap<String, InfoType> infoTypes = new HashMap<String, InfoType>();

	public String shortName;
	public String name;
	/** The folder of the pack the type came from. */
	public String contentPack;
	public Item item;

	/** Reads one "Key Value" line of the type's file; subclasses read their own keys. */
	public void read(String key, String value)
	{
		// Only the two names are read here, while FlansMod's base type also reads keys such as the
		// icon and description.
		if(key.equals("ShortName"))
			shortName = value;
		else if(key.equals("Name"))
			name = value;
	}

	public static InfoType getType(String shortName)
	{
		return infoTypes.get(shortName);
	}
}
