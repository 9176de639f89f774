// Stand-in for Minecraft 1.8.9's GuiConfirmOpenLink: asks before a link is opened (0 open, 1 cancel, 2 copy), with the security warning.
package net.minecraft.client.gui;

import net.minecraft.client.resources.I18n;

public class GuiConfirmOpenLink extends GuiYesNo {
	public GuiConfirmOpenLink(GuiYesNoCallback callback, String link, int id, boolean trusted) {
		super(callback, I18n.func_135052_a(trusted ? "chat.link.confirmTrusted" : "chat.link.confirm"), link, id);
		field_146352_g = I18n.func_135052_a(trusted ? "chat.link.open" : "gui.yes");
		field_146356_h = I18n.func_135052_a(trusted ? "gui.cancel" : "gui.no");
	}

	public void func_73866_w_() {
		super.func_73866_w_();
		field_146292_n.clear();
		field_146292_n.add(new GuiButton(0, field_146294_l / 2 - 50 - 105, field_146295_m / 6 + 96, 100, 20, field_146352_g));
		field_146292_n.add(new GuiButton(2, field_146294_l / 2 - 50, field_146295_m / 6 + 96, 100, 20, I18n.func_135052_a("chat.copy")));
		field_146292_n.add(new GuiButton(1, field_146294_l / 2 - 50 + 105, field_146295_m / 6 + 96, 100, 20, field_146356_h));
	}

	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		super.func_73863_a(mouseX, mouseY, partialTicks);
		// This stub always draws the warning, while the game skips it once disableSecurityWarning
		// has been called, and this stub has no such method.
		func_73732_a(field_146289_q, I18n.func_135052_a("chat.link.warning"), field_146294_l / 2, 110, 16764108);
	}
}
