// Stand-in for Minecraft 1.8.9's net.minecraft.block.BlockLever.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockLever extends Block {
	public BlockLever() {
		// This stub uses the rock material, while the game's lever uses the circuits material.
		super(Material.field_151576_e);
	}
}
