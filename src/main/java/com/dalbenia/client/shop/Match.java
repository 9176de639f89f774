/*
 * Builds one respawn button and draws a dark gradient with a doubled title. Pressing the button
 * respawns the player and closes the screen. Keys are ignored, so only the button leaves.
 */
package com.dalbenia.client.shop;

import com.dalbenia.network.Packet20Handler;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;

/**
 * The death screen of a match: opened in place of the game's one on death in dimension 3 while a
 * session is current and a round overlay is up. It keeps the game's respawn, without the spawn
 * selection. current is the session the server last activated.
 */
public final class Match extends GuiScreen {

	/**
	 * Static, so it is shared by the whole client and outlives any one screen.
	 */
	public static Packet20Handler current;

	@Override
	public final void func_73866_w_() {
		field_146292_n.add(new GuiButton(0, field_146294_l / 2 - 100, field_146295_m / 4 + 72, I18n.func_135052_a("deathScreen.respawn")));
	}

	@Override
	public final void func_73863_a(final int mouseX, final int mouseY, final float partialTicks) {
		func_73733_a(0, 0, field_146294_l, field_146295_m, 1615855616, -1602211792);
		GlStateManager.func_179094_E();
		GlStateManager.func_179152_a(2.0F, 2.0F, 2.0F);
		// The matrix is doubled, so x is halved again to land at the screen's centre, and y 30
		// ends up at 60.
		func_73732_a(field_146289_q, I18n.func_135052_a("deathScreen.title"), field_146294_l / 2 / 2, 30, 16777215);
		GlStateManager.func_179121_F();
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}

	@Override
	protected final void func_146284_a(final GuiButton button) {
		// Any button does this; the screen has only one.
		field_146297_k.field_71439_g.func_71004_bE();
		field_146297_k.func_147108_a(null);
	}

	/**
	 * Keys do not leave the screen, as on the game's death screen.
	 */
	@Override
	protected final void func_73869_a(final char typedChar, final int keyCode) {
	}

	@Override
	public final boolean func_73868_f() {
		return false;
	}
}
