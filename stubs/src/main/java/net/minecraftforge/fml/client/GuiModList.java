// Stand-in for FML's mod list screen.
package net.minecraftforge.fml.client;

import net.minecraft.client.gui.GuiScreen;

public class GuiModList extends GuiScreen {
	public GuiModList(GuiScreen parent) {
	}
}
