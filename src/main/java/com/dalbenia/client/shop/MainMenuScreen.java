package com.dalbenia.client.shop;

import com.dalbenia.client.MCBreakdownClient;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

/**
 * The mod's menu in the main world (ClientEventHandler.openMainScreen): the title screen's three
 * links and a button back to the game.
 */
public final class MainMenuScreen extends GuiScreen {

	@Override
	public final void func_73866_w_() {
		field_146292_n.add(new GuiButton(0, field_146294_l / 2 - 100, field_146295_m / 2 - 34, 200, 20, "WEBSITE"));
		field_146292_n.add(new GuiButton(1, field_146294_l / 2 - 100, field_146295_m / 2 - 10, 200, 20, "DISCORD"));
		field_146292_n.add(new GuiButton(2, field_146294_l / 2 - 100, field_146295_m / 2 + 14, 200, 20, "SHOP"));
		field_146292_n.add(new GuiButton(3, field_146294_l / 2 - 100, field_146295_m / 2 + 38, 200, 20, "Back to game"));
	}

	@Override
	protected final void func_146284_a(final GuiButton button) {
		switch (button.field_146127_k) {
		case 0: MCBreakdownClient.openLink("https://www.game-portal.example/serverinfo"); break;
		case 1: MCBreakdownClient.openLink("https://www.game-portal.example/discordLink"); break;
		case 2: MCBreakdownClient.openLink("https://www.game-portal.example/shop"); break;
		case 3: field_146297_k.field_71439_g.func_71053_j(); break;
		}
	}

	@Override
	public final void func_73863_a(final int mouseX, final int mouseY, final float partialTicks) {
		func_146276_q_();
		func_73732_a(field_146289_q, "Game Portal", field_146294_l / 2, field_146295_m / 2 - 54, 0xF9A72C);
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}

	@Override
	public final boolean func_73868_f() {
		return false;
	}
}
