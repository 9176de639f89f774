// Stand-in for Minecraft 1.8.9's net.minecraft.block.BlockAir.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockAir extends Block {
	public BlockAir() {
		super(Material.field_151579_a);
	}
}
