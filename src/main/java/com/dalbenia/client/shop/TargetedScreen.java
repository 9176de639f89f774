package com.dalbenia.client.shop;

import com.dalbenia.client.ScreenContext;

import net.minecraft.client.gui.GuiScreen;

/**
 * A screen the server opens with two lines of text (ScreenRequest mode 0) and then keeps up to
 * date with a value (any other mode).
 */
public final class TargetedScreen extends GuiScreen {

	private String first;
	private String second;
	private int value;

	public TargetedScreen(final ScreenContext context, final String first, final String second) {
		this.first = first;
		this.second = second;
	}

	public final void updateValue(final int value) {
		this.value = value;
	}

	@Override
	public final void func_73863_a(final int mouseX, final int mouseY, final float partialTicks) {
		func_146276_q_();
		func_73732_a(field_146289_q, first, field_146294_l / 2, field_146295_m / 2 - 20, 0xF9A72C);
		func_73732_a(field_146289_q, second, field_146294_l / 2, field_146295_m / 2 - 5, 0xFFFFFF);
		func_73732_a(field_146289_q, "" + value, field_146294_l / 2, field_146295_m / 2 + 10, 0xFFFF55);
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}

	@Override
	public final boolean func_73868_f() {
		return false;
	}
}
