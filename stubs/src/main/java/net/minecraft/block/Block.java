// Stand-in for Minecraft 1.8.9's net.minecraft.block.Block, with the block registry.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.util.ResourceLocation;

public class Block {
	/** blockRegistry */
	public static final RegistryNamespaced<ResourceLocation, Block> field_149771_c = new RegistryNamespaced<ResourceLocation, Block>();
	private final IBlockState defaultState = new IBlockState() {
		public Block func_177230_c() {
			return Block.this;
		}
	};
	private String field_149770_b;

	/**
	 * This stub ignores the material, while the game's Block keeps it as the block's material.
	 */
	public Block(Material material) {
	}

	/** setUnlocalizedName */
	public Block func_149663_c(String name) {
		this.field_149770_b = name;
		return this;
	}

	/** getUnlocalizedName */
	public String func_149739_a() {
		return "tile." + field_149770_b;
	}

	/** getDefaultState */
	public final IBlockState func_176223_P() {
		return defaultState;
	}

	/** getBlockFromItem */
	public static Block func_149634_a(Item item) {
		return item instanceof ItemBlock ? ((ItemBlock) item).field_150939_a : null;
	}

	/** getBlockFromName */
	public static Block func_149684_b(String name) {
		// This stub looks up names only, while the game's getBlockFromName also tries the text as
		// a numeric block id when no name matches.
		return field_149771_c.func_82594_a(new ResourceLocation(name));
	}

	static {
		// registerBlocks: the vanilla blocks the mod tests for, by id and name
		register(0, "air", new BlockAir());
		register(1, "stone", new Block(Material.field_151576_e).func_149663_c("stone"));
		register(58, "crafting_table", new BlockWorkbench());
		register(64, "wooden_door", new BlockDoor(Material.field_151575_d));
		register(69, "lever", new BlockLever());
		register(96, "trapdoor", new BlockTrapDoor(Material.field_151575_d));
		register(143, "wooden_button", new BlockButton());
		register(145, "anvil", new BlockAnvil());
	}

	private static void register(int id, String name, Block block) {
		field_149771_c.func_177775_a(id, new ResourceLocation(name), block);
	}
}
