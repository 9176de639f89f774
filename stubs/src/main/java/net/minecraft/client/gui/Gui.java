// Stand-in for Minecraft 1.8.9's Gui: drawing helpers; rectangles and textures draw nothing, strings go to the FontRenderer.
package net.minecraft.client.gui;

public class Gui {
	protected float field_73735_i;

	public static void func_73734_a(int left, int top, int right, int bottom, int color) {
	}

	protected void func_73733_a(int left, int top, int right, int bottom, int startColor, int endColor) {
	}

	public void func_73732_a(FontRenderer font, String text, int x, int y, int color) {
		font.func_175063_a(text, (float) (x - font.func_78256_a(text) / 2), (float) y, color);
	}

	public void func_73731_b(FontRenderer font, String text, int x, int y, int color) {
		font.func_175063_a(text, (float) x, (float) y, color);
	}

	public void func_73729_b(int x, int y, int u, int v, int width, int height) {
	}

	public static void func_146110_a(int x, int y, float u, float v, int width, int height, float textureWidth, float textureHeight) {
	}
}
