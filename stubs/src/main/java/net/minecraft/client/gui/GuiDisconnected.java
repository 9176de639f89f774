// Stand-in for Minecraft 1.8.9's GuiDisconnected: the reason and message shown after losing the server, and a button back.
package net.minecraft.client.gui;

import net.minecraft.client.resources.I18n;
import net.minecraft.util.IChatComponent;

public class GuiDisconnected extends GuiScreen {
	private final String field_146306_a;
	private final IChatComponent field_146304_f;
	private final GuiScreen field_146307_h;

	public GuiDisconnected(GuiScreen parent, String reasonKey, IChatComponent message) {
		field_146307_h = parent;
		field_146306_a = I18n.func_135052_a(reasonKey);
		field_146304_f = message;
	}

	public void func_73866_w_() {
		field_146292_n.add(new GuiButton(0, field_146294_l / 2 - 100, field_146295_m / 2 + 20, I18n.func_135052_a("gui.toMenu")));
	}

	protected void func_146284_a(GuiButton button) {
		if (button.field_146127_k == 0)
			field_146297_k.func_147108_a(field_146307_h);
	}

	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		func_146276_q_();
		func_73732_a(field_146289_q, field_146306_a, field_146294_l / 2, field_146295_m / 2 - 30, 11184810);
		// The message is drawn as one unwrapped line; Minecraft wraps it to the screen width and
		// places the button below it.
		func_73732_a(field_146289_q, field_146304_f.func_150260_c(), field_146294_l / 2, field_146295_m / 2 - 10, 16777215);
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
}
