// Stand-in for Minecraft 1.8.9's GuiYesNo: a question with two buttons that answer the callback.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.I18n;

public class GuiYesNo extends GuiScreen {
	protected GuiYesNoCallback field_146355_a;
	protected String field_146351_f;
	private final String field_146354_r;
	private final List<String> lines = new ArrayList<String>();
	protected String field_146352_g;
	protected String field_146356_h;
	protected int field_146357_i;
	private int ticksUntilEnable;

	public GuiYesNo(GuiYesNoCallback callback, String line1, String line2, int id) {
		this(callback, line1, line2, I18n.func_135052_a("gui.yes"), I18n.func_135052_a("gui.no"), id);
	}

	public GuiYesNo(GuiYesNoCallback callback, String line1, String line2, String yes, String no, int id) {
		field_146355_a = callback;
		field_146351_f = line1;
		field_146354_r = line2;
		field_146352_g = yes;
		field_146356_h = no;
		field_146357_i = id;
	}

	public void func_73866_w_() {
		field_146292_n.add(new GuiButton(0, field_146294_l / 2 - 155, field_146295_m / 6 + 96, 150, 20, field_146352_g));
		field_146292_n.add(new GuiButton(1, field_146294_l / 2 - 155 + 160, field_146295_m / 6 + 96, 150, 20, field_146356_h));
		lines.clear();
		lines.addAll(field_146289_q.func_78271_c(field_146354_r, field_146294_l - 50));
	}

	protected void func_146284_a(GuiButton button) {
		field_146355_a.func_73878_a(button.field_146127_k == 0, field_146357_i);
	}

	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		func_146276_q_();
		func_73732_a(field_146289_q, field_146351_f, field_146294_l / 2, 70, 16777215);
		int y = 90;
		for (String line : lines) {
			func_73732_a(field_146289_q, line, field_146294_l / 2, y, 16777215);
			y += field_146289_q.field_78288_b;
		}
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}

	/** Keeps the buttons disabled for that many ticks. */
	public void func_146350_a(int ticks) {
		ticksUntilEnable = ticks;
		for (GuiButton button : field_146292_n)
			button.field_146124_l = false;
	}

	public void func_73876_c() {
		super.func_73876_c();
		if (--ticksUntilEnable == 0)
			for (GuiButton button : field_146292_n)
				button.field_146124_l = true;
	}
}
