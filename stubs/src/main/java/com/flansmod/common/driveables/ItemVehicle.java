// Replaces FlansMod's vehicle item (com.flansmod.common.driveables.ItemVehicle).
package com.flansmod.common.driveables;

import com.flansmod.common.types.TypedItem;

/**
 * Empty, so right clicks go to TypedItem, whereas FlansMod's vehicle item spawns on the block
 * looked at.
 */
public class ItemVehicle extends TypedItem
{
}
