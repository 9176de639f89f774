// Stand-in for Minecraft 1.8.9's net.minecraft.block.BlockTrapDoor.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockTrapDoor extends Block {
	protected BlockTrapDoor(Material material) {
		super(material);
	}
}
