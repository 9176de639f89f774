// Stand-in for Minecraft 1.8.9's net.minecraft.init.Blocks.
package net.minecraft.init;

import net.minecraft.block.Block;

public class Blocks {
	public static final Block field_150350_a = Block.func_149684_b("air");
	public static final Block field_150348_b = Block.func_149684_b("stone");
}
