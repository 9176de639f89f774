// Replaces FlansMod's gun item (com.flansmod.common.guns.ItemGun).
package com.flansmod.common.guns;

import com.flansmod.common.types.TypedItem;

public class ItemGun extends TypedItem
{
	/** Spread multiplier while not aiming, set by the server's settings. */
	public static float HIPFIRE_SPREAD_MODIFIER = 2F;
}
