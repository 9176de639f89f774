package com.dalbenia.client.shop;

import java.text.DecimalFormat;

import net.minecraft.client.gui.GuiScreen;

/**
 * Shown while the player is adventure-locked (the client tick and the closing of any screen open
 * it); it closes itself once the lock ends. The safezone fields are set by the server's safezone
 * update: safezoneFlag tells whether the player is entering the safezone, safezoneUntil is the
 * update's deadline, counted down here while it lasts.
 */
public final class ModScreen extends GuiScreen {

	public static boolean safezoneFlag;
	public static long safezoneUntil;

	private static DecimalFormat secondsFormat = new DecimalFormat("#0.00");

	/**
	 * True until the deadline of the last safezone update has passed.
	 */
	public static boolean isActive() {
		return safezoneUntil > System.currentTimeMillis();
	}

	@Override
	public final void func_73863_a(final int mouseX, final int mouseY, final float partialTicks) {
		func_73733_a(0, 0, field_146294_l, field_146295_m, 0x60000000, 0xA0000000);
		if (isActive()) {
			func_73732_a(field_146289_q, safezoneFlag ? "Entering the safezone" : "Leaving the safezone",
					field_146294_l / 2, field_146295_m / 2 - 10, safezoneFlag ? 0x01DF01 : 0xFF2222);
			func_73732_a(field_146289_q, secondsFormat.format((safezoneUntil - System.currentTimeMillis()) / 1000d),
					field_146294_l / 2, field_146295_m / 2 + 2, 0xFF6666);
		}
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}

	@Override
	public final void func_73876_c() {
		if (!ZoneStatusHud.isAdventureLocked())
			field_146297_k.field_71439_g.func_71053_j();
	}

	@Override
	public final boolean func_73868_f() {
		return false;
	}
}
