// Stand-in for Minecraft 1.8.9's GuiGameOver (the mod replaces it through GuiOpenEvent).
package net.minecraft.client.gui;

public class GuiGameOver extends GuiScreen {
}
