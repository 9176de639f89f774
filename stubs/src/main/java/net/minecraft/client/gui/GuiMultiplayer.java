// Stand-in for Minecraft 1.8.9's GuiMultiplayer: an empty screen here.
package net.minecraft.client.gui;

public class GuiMultiplayer extends GuiScreen {
	public GuiMultiplayer(GuiScreen parent) {
	}
}
