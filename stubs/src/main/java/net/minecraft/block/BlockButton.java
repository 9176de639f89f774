// Stand-in for Minecraft 1.8.9's net.minecraft.block.BlockButton.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockButton extends Block {
	public BlockButton() {
		// This stub uses the rock material, while the game's buttons are abstract and use the
		// circuits material.
		super(Material.field_151576_e);
	}
}
