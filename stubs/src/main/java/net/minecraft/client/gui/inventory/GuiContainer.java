// Stand-in for Minecraft 1.8.9's GuiContainer: the base of inventory screens.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;

public abstract class GuiContainer extends GuiScreen {
}
