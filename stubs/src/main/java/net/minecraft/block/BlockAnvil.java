// Stand-in for Minecraft 1.8.9's net.minecraft.block.BlockAnvil.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockAnvil extends Block {
	public BlockAnvil() {
		// This stub uses the iron material, while the game's anvil has a material of its own.
		super(Material.field_151573_f);
	}
}
