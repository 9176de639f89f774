// Stand-in for Minecraft 1.8.9's net.minecraft.item.ItemMonsterPlacer (as patched by Forge: named eggs).
package net.minecraft.item;

public class ItemMonsterPlacer extends Item {
	/** The entity a named egg spawns (Forge keeps it in the tag "entity_name"), or null. */
	public static String getEntityName(ItemStack stack) {
		return stack.func_77942_o() && stack.func_77978_p().func_74764_b("entity_name") ? stack.func_77978_p().func_74779_i("entity_name") : null;
	}
}
