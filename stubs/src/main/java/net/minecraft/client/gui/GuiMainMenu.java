// Stand-in for Minecraft 1.8.9's GuiMainMenu (the mod replaces it through GuiOpenEvent).
package net.minecraft.client.gui;

public class GuiMainMenu extends GuiScreen {
}
