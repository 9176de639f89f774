// Replaces FlansMod's gun box block (com.flansmod.common.guns.boxes.BlockGunBox).
package com.flansmod.common.guns.boxes;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/**
 * Opens no screen when used, unlike FlansMod's gun box.
 */
public class BlockGunBox extends Block
{
	public BlockGunBox()
	{
		super(Material.field_151573_f);
	}
}
