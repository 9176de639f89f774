/*
 * Counts the batteries in the main inventory by summing stack sizes. It then draws the total
 * centred near the bottom of the screen, all within one constructor call.
 */
package com.dalbenia.client.shop;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Drawn while flansmod:largeElectricEngine is held: the count of flansmod:dBattery in the
 * inventory. All drawing happens in the constructor, like ZoneStatusHud.
 */
public final class ElectricEngineHud extends Gui {

	public ElectricEngineHud(final Minecraft mc) {
		int batteries = 0;
		// Null slots are skipped; the battery item is looked up again for every slot.
		for (ItemStack stack : mc.field_71439_g.field_71071_by.field_70462_a)
			if (stack != null && stack.func_77973_b() == Item.func_111206_d("flansmod:dBattery"))
				batteries += stack.field_77994_a;
		// Using the scaled size keeps the position right at any GUI scale.
		final ScaledResolution resolution = new ScaledResolution(mc);
		// Red when none is left. Drawn above the hotbar and the item name.
		func_73732_a(mc.field_71466_p, "Batteries: " + batteries, resolution.func_78326_a() / 2,
				resolution.func_78328_b() - 70, batteries > 0 ? 0xFFFFFF : 0xFF5555);
	}
}
