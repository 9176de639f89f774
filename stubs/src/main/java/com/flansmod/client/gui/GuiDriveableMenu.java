// Replaces FlansMod's vehicle inventory menu (com.flansmod.client.gui.GuiDriveableMenu).
package com.flansmod.client.gui;

import net.minecraft.client.gui.GuiScreen;

public class GuiDriveableMenu extends GuiScreen
{
}
