package com.dalbenia.client.shop;

import net.minecraft.client.gui.GuiScreen;

/**
 * The screen ClientEventHandler.openMainScreen opens; nothing in the mod calls that method.
 */
public final class MainMenuScreen extends GuiScreen {
}
