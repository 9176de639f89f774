// Stand-in for Minecraft 1.8.9's GuiOptions: only its resource packs button here.
package net.minecraft.client.gui;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.GameSettings;

public class GuiOptions extends GuiScreen {
	public GuiOptions(GuiScreen parent, GameSettings settings) {
	}

	@Override
	public void func_73866_w_() {
		// Only this button is added, where Minecraft's options screen has many.
		field_146292_n.add(new GuiButton(105, field_146294_l / 2 - 155, field_146295_m / 6 + 138, 150, 20, I18n.func_135052_a("options.resourcepack")));
	}

	@Override
	protected void func_146284_a(GuiButton button) {
		if (button.field_146127_k == 105)
			field_146297_k.func_147108_a(new GuiScreenResourcePacks(this));
	}
}
