// Stand-in for Minecraft 1.8.9's net.minecraft.block.BlockDoor.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockDoor extends Block {
	protected BlockDoor(Material material) {
		super(material);
	}
}
