// Replaces FlansMod's workbench block (com.flansmod.common.BlockFlansWorkbench).
package com.flansmod.common;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class BlockFlansWorkbench extends Block
{
	public BlockFlansWorkbench()
	{
		super(Material.field_151573_f);
	}
}
