// Stand-in for Minecraft 1.8.9's net.minecraft.item.Item, with the item registry.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.util.ResourceLocation;

public class Item {
	/** itemRegistry */
	public static final RegistryNamespaced<ResourceLocation, Item> field_150901_e = new RegistryNamespaced<ResourceLocation, Item>();
	protected int field_77777_bU = 64;
	private String field_77774_bZ;

	/** getIdFromItem */
	public static int func_150891_b(Item item) {
		return item == null ? 0 : field_150901_e.func_148757_b(item);
	}

	/** getItemById */
	public static Item func_150899_d(int id) {
		return field_150901_e.func_148754_a(id);
	}

	/** getItemFromBlock */
	public static Item func_150898_a(Block block) {
		for (Item item : field_150901_e)
			if (item instanceof ItemBlock && ((ItemBlock) item).field_150939_a == block)
				return item;
		return null;
	}

	/** getByNameOrId */
	public static Item func_111206_d(String id) {
		Item item = field_150901_e.func_82594_a(new ResourceLocation(id));
		if (item == null)
			try {
				return func_150899_d(Integer.parseInt(id));
			} catch (NumberFormatException e) {
			}
		return item;
	}

	/** setMaxStackSize */
	public Item func_77625_d(int max) {
		this.field_77777_bU = max;
		return this;
	}

	/** getItemStackLimit */
	public int func_77639_j() {
		return field_77777_bU;
	}

	/** setUnlocalizedName */
	public Item func_77655_b(String name) {
		this.field_77774_bZ = name;
		return this;
	}

	/** getUnlocalizedName */
	public String func_77658_a() {
		return "item." + field_77774_bZ;
	}

	/** getItemStackDisplayName: the translation key, there being no language files */
	public String func_77653_i(ItemStack stack) {
		return func_77658_a() + ".name";
	}

	/** onItemRightClick */
	public ItemStack func_77659_a(ItemStack stack, net.minecraft.world.World world, net.minecraft.entity.player.EntityPlayer player) {
		return stack;
	}

	static {
		// registerItems: the vanilla items the mod names or tests for, by id and name
		register(1, "stone", new ItemBlock(Block.func_149684_b("stone")));
		// Only these ten items are registered, so lookups of any other vanilla name or id give
		// null here, whereas the game registers every item.
		register(58, "crafting_table", new ItemBlock(Block.func_149684_b("crafting_table")));
		register(280, "stick", new Item().func_77655_b("stick"));
		register(324, "wooden_door", new ItemDoor().func_77655_b("doorOak"));
		register(325, "bucket", new ItemBucket().func_77655_b("bucket").func_77625_d(16));
		register(333, "boat", new ItemBoat().func_77655_b("boat"));
		register(355, "bed", new ItemBed().func_77655_b("bed").func_77625_d(1));
		register(380, "cauldron", new Item().func_77655_b("cauldron"));
		register(383, "spawn_egg", new ItemMonsterPlacer().func_77655_b("monsterPlacer"));
		register(397, "skull", new ItemSkull().func_77655_b("skull"));
	}

	private static void register(int id, String name, Item item) {
		field_150901_e.func_177775_a(id, new ResourceLocation(name), item);
	}
}
