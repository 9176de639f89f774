// Stand-in for Minecraft 1.8.9's GuiIngame: the HUD's vignette brightness.
package net.minecraft.client.gui;

public class GuiIngame extends Gui {
	public float field_73843_a = 1.0F;
}
