// Stand-in for Minecraft 1.8.9's GuiChat: nothing here opens it; the mod tests for it and reads its input field by reflection.
package net.minecraft.client.gui;

public class GuiChat extends GuiScreen {
	protected GuiTextField field_146415_a;
}
