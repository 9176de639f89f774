/*
 * Copies the reason, message and return screen out of the game's disconnected screen by
 * reflection, then lays them out itself. The reason goes above the centre and the wrapped message
 * below it. Two side-by-side buttons under the message either connect again or go back. Layout is
 * rebuilt in the init method, so it follows the screen size at each init.
 */
package com.dalbenia.client.shop;

import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiDisconnected;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.IChatComponent;
import net.minecraftforge.fml.client.FMLClientHandler;
import net.minecraftforge.fml.relauncher.ReflectionHelper;

/**
 * Put in place of the game's disconnected screen: the same reason and message, read from it, with
 * a button that joins the server again (as the title screen's logo does) beside the one back.
 */
public final class DisconnectedScreen extends GuiScreen {

	private String reason;
	private IChatComponent message;
	private GuiScreen parent;
	private List<String> lines;

	/**
	 * Throws when a field of the game's screen cannot be read; the caller then keeps that screen.
	 */
	public DisconnectedScreen(final GuiDisconnected screen) throws IllegalAccessException {
		// Each value is read once, here; the game's screen is not consulted again.
		reason = (String) ReflectionHelper.findField(GuiDisconnected.class, "reason", "field_146306_a").get(screen);
		message = (IChatComponent) ReflectionHelper.findField(GuiDisconnected.class, "message", "field_146304_f").get(screen);
		parent = (GuiScreen) ReflectionHelper.findField(GuiDisconnected.class, "parentScreen", "field_146307_h").get(screen);
	}

	@Override
	public final void func_73866_w_() {
		// The message is wrapped to the screen's width; the buttons go below its last line.
		lines = field_146289_q.func_78271_c(message.func_150260_c(), field_146294_l - 50);
		// Zero for a one-line message. Each extra line moves the buttons down one font height, so
		// three lines at height 9 add 18.
		int below = (lines.size() - 1) * field_146289_q.field_78288_b;
		// Both buttons are 98 wide, at the centre -100 and +2, leaving a 4-pixel gap.
		field_146292_n.add(new GuiButton(0, field_146294_l / 2 - 100, field_146295_m / 2 + 20 + below, 98, 20, "Reconnect"));
		field_146292_n.add(new GuiButton(1, field_146294_l / 2 + 2, field_146295_m / 2 + 20 + below, 98, 20, I18n.func_135052_a("gui.toMenu")));
	}

	@Override
	protected final void func_146284_a(final GuiButton button) {
		if (button.field_146127_k == 0) {
			// The server list is set up before connecting, and this screen is passed as the
			// parent.
			FMLClientHandler.instance().setupServerList();
			FMLClientHandler.instance().connectToServer(this, new ServerData("Game Portal", "game-portal.example", true));
		} else if (button.field_146127_k == 1) {
			// Goes to the screen that the game's own disconnected screen held as its parent.
			field_146297_k.func_147108_a(parent);
		}
	}

	@Override
	public final void func_73863_a(final int mouseX, final int mouseY, final float partialTicks) {
		func_146276_q_();
		// The message starts 10 above the centre, and the buttons 20 below it plus the same extra
		// height. That keeps a gap of 30 minus one font height between the last line's bottom and
		// the buttons.
		func_73732_a(field_146289_q, reason, field_146294_l / 2, field_146295_m / 2 - 30, 0xAAAAAA);
		for (int i = 0; i < lines.size(); i++)
			func_73732_a(field_146289_q, lines.get(i), field_146294_l / 2, field_146295_m / 2 - 10 + i * field_146289_q.field_78288_b, 0xFFFFFF);
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
}
