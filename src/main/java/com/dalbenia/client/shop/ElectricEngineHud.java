package com.dalbenia.client.shop;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * The HUD of the portable base radar (flansmod:largeElectricEngine) while it is held: the
 * batteries (flansmod:dBattery) left in the inventory, one for each scan. All drawing happens in
 * the constructor, so each construction renders one frame of it, like ZoneStatusHud.
 */
public final class ElectricEngineHud extends Gui {

	public ElectricEngineHud(final Minecraft mc) {
		int batteries = 0;
		for (ItemStack stack : mc.field_71439_g.field_71071_by.field_70462_a)
			if (stack != null && stack.func_77973_b() == Item.func_111206_d("flansmod:dBattery"))
				batteries += stack.field_77994_a;
		final ScaledResolution resolution = new ScaledResolution(mc);
		// Red when no scan is left. Drawn above the hotbar and the item name.
		func_73732_a(mc.field_71466_p, "Batteries: " + batteries, resolution.func_78326_a() / 2,
				resolution.func_78328_b() - 70, batteries > 0 ? 0xFFFFFF : 0xFF5555);
	}
}
