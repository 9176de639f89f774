// Replaces FlansMod's plane item (com.flansmod.common.driveables.ItemPlane).
package com.flansmod.common.driveables;

import com.flansmod.common.types.TypedItem;

/**
 * Empty, so right clicks go to TypedItem, whereas FlansMod's plane item spawns on the block looked
 * at.
 */
public class ItemPlane extends TypedItem
{
}
