// Stand-in for Minecraft 1.8.9's GuiTextField: a one-line text box with typing, backspace, delete, cursor keys and a length limit.
package net.minecraft.client.gui;

public class GuiTextField extends Gui {
	private final FontRenderer font;
	private final int x, y, height;
	private String field_146216_j = "";
	private int maxLength = 32;
	private int cursor;
	private boolean focused, visible = true, background = true;
	private int textColor = 14737632;

	public GuiTextField(int id, FontRenderer font, int x, int y, int width, int height) {
		this.font = font;
		this.x = x;
		this.y = y;
		this.height = height;
	}

	/**
	 * Does nothing, where Minecraft advances the cursor blink counter.
	 */
	public void func_146178_a() {
	}

	public String func_146179_b() {
		return field_146216_j;
	}

	public void func_146180_a(String text) {
		field_146216_j = text.length() > maxLength ? text.substring(0, maxLength) : text;
		cursor = field_146216_j.length();
	}

	public void func_146203_f(int length) {
		maxLength = length;
		if (field_146216_j.length() > length)
			func_146180_a(field_146216_j);
	}

	public void func_146190_e(int position) {
		cursor = Math.max(0, Math.min(field_146216_j.length(), position));
	}

	public void func_146195_b(boolean isFocused) {
		focused = isFocused;
	}

	public void func_146189_e(boolean isVisible) {
		visible = isVisible;
	}

	public void func_146185_a(boolean enable) {
		background = enable;
	}

	public void func_146193_g(int color) {
		textColor = color;
	}

	/** Handles a key typed while focused; returns whether the box used it. */
	public boolean func_146201_a(char typedChar, int keyCode) {
		if (!focused)
			return false;
		// There is no selection and no Ctrl shortcuts (select all, copy, cut, paste), unlike
		// Minecraft's text box.
		switch (keyCode) {
		case 14:
			if (cursor > 0) {
				field_146216_j = field_146216_j.substring(0, cursor - 1) + field_146216_j.substring(cursor);
				cursor--;
			}
			return true;
		case 211:
			if (cursor < field_146216_j.length())
				field_146216_j = field_146216_j.substring(0, cursor) + field_146216_j.substring(cursor + 1);
			return true;
		case 199:
		case 203:
		case 205:
		case 207:
			func_146190_e(keyCode == 199 ? 0 : keyCode == 207 ? field_146216_j.length() : cursor + (keyCode == 203 ? -1 : 1));
			return true;
		default:
			if (typedChar < ' ' || typedChar == '\u00a7' || typedChar == 127)
				return false;
			if (field_146216_j.length() < maxLength) {
				field_146216_j = field_146216_j.substring(0, cursor) + typedChar + field_146216_j.substring(cursor);
				cursor++;
			}
			return true;
		}
	}

	public void func_146194_f() {
		// Draws only the text, without the border, fill or cursor that Minecraft draws.
		if (visible)
			font.func_175063_a(field_146216_j, background ? x + 4 : x, background ? y + (height - 8) / 2 : y, textColor);
	}
}
