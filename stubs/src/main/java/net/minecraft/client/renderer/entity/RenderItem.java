// Stand-in for Minecraft 1.8.9's net.minecraft.client.renderer.entity.RenderItem: no drawing.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.item.ItemStack;

public class RenderItem {
	/** zLevel */
	public float field_77023_b;

	/** renderItemAndEffectIntoGUI */
	public void func_175042_a(ItemStack stack, int x, int y) {
	}

	/** renderItemOverlayIntoGUI */
	public void func_180453_a(FontRenderer font, ItemStack stack, int x, int y, String text) {
	}
}
