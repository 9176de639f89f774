// Stand-in for Minecraft 1.8.9's GuiScreenResourcePacks: an empty screen here.
package net.minecraft.client.gui;

public class GuiScreenResourcePacks extends GuiScreen {
	public GuiScreenResourcePacks(GuiScreen parent) {
	}
}
