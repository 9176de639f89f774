// Stand-in for Minecraft 1.8.9's net.minecraft.init.Items.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
	public static final Item field_151066_bu = Item.func_111206_d("cauldron");
}
