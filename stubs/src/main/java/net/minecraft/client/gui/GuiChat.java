// Stand-in for Minecraft 1.8.9's GuiChat: the chat input line; Enter sends it as the player's chat.
package net.minecraft.client.gui;

public class GuiChat extends GuiScreen {
	private String defaultText = "";
	protected GuiTextField field_146415_a;

	public GuiChat() {
	}

	public GuiChat(String defaultText) {
		this.defaultText = defaultText;
	}

	public void func_73866_w_() {
		field_146415_a = new GuiTextField(0, field_146289_q, 4, field_146295_m - 12, field_146294_l - 4, 12);
		field_146415_a.func_146203_f(100);
		field_146415_a.func_146185_a(false);
		field_146415_a.func_146195_b(true);
		field_146415_a.func_146180_a(defaultText);
	}

	protected void func_73869_a(char typedChar, int keyCode) {
		if (keyCode == 1) {
			field_146297_k.func_147108_a(null);
		} else if (keyCode == 28 || keyCode == 156) {
			String text = field_146415_a.func_146179_b().trim();
			if (text.length() > 0)
				field_146297_k.field_71439_g.func_71165_d(text);
			field_146297_k.func_147108_a(null);
		} else {
			field_146415_a.func_146201_a(typedChar, keyCode);
		}
	}

	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		field_146415_a.func_146194_f();
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}

	public boolean func_73868_f() {
		return false;
	}
}
