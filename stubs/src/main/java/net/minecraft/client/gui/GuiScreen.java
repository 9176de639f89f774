// Stand-in for Minecraft 1.8.9's GuiScreen: buttons, click and key dispatch, Escape closes.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderItem;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class GuiScreen extends Gui implements GuiYesNoCallback {
	public Minecraft field_146297_k;
	protected RenderItem field_146296_j;
	public int field_146294_l;
	public int field_146295_m;
	protected List<GuiButton> field_146292_n = new ArrayList<GuiButton>();
	protected FontRenderer field_146289_q;

	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		for (int i = 0; i < field_146292_n.size(); i++)
			field_146292_n.get(i).func_146112_a(field_146297_k, mouseX, mouseY);
	}

	protected void func_73869_a(char typedChar, int keyCode) throws IOException {
		if (keyCode == 1)
			field_146297_k.func_147108_a(null);
	}

	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
		if (mouseButton != 0)
			return;
		for (GuiButton button : new ArrayList<GuiButton>(field_146292_n))
			if (button.func_146116_c(field_146297_k, mouseX, mouseY))
				func_146284_a(button);
	}

	protected void func_146284_a(GuiButton button) {
	}

	public void func_146280_a(Minecraft mc, int width, int height) {
		field_146297_k = mc;
		field_146296_j = mc.func_175599_af();
		field_146289_q = mc.field_71466_p;
		field_146294_l = width;
		field_146295_m = height;
		field_146292_n.clear();
		func_73866_w_();
	}

	public void func_175273_b(Minecraft mc, int width, int height) {
		func_146280_a(mc, width, height);
	}

	public void func_73866_w_() {
	}

	/** Reads the mouse event the host set: a pressed button clicks at the event position. */
	public void func_146274_d() {
		int x = Mouse.getEventX() * field_146294_l / field_146297_k.field_71443_c;
		int y = field_146295_m - Mouse.getEventY() * field_146295_m / field_146297_k.field_71440_d - 1;
		if (Mouse.getEventButtonState())
			func_73864_a(x, y, Mouse.getEventButton());
	}

	public void func_146282_l() throws IOException {
		if (Keyboard.getEventKeyState())
			func_73869_a(Keyboard.getEventCharacter(), Keyboard.getEventKey());
	}

	public void func_73876_c() {
	}

	public void func_146281_b() {
	}

	public boolean func_73868_f() {
		return true;
	}

	public void func_146276_q_() {
		// With a world loaded this draws nothing, where Minecraft draws a dark gradient.
		if (field_146297_k.field_71441_e == null)
			func_146278_c(0);
	}

	/**
	 * Draws nothing, where Minecraft tiles the dirt background.
	 */
	public void func_146278_c(int tint) {
	}

	protected void func_146283_a(List<String> lines, int x, int y) {
		// Plain lines only: there is no tooltip box and no move to keep it on screen, as Minecraft
		// has.
		for (int i = 0; i < lines.size(); i++)
			field_146289_q.func_175063_a(lines.get(i), x + 12, y - 12 + i * 10, -1);
	}

	public void func_73878_a(boolean result, int id) {
	}
}
