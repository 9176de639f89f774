// Stand-in for Minecraft 1.8.9's GuiLanguage: an empty screen here.
package net.minecraft.client.gui;

import net.minecraft.client.resources.LanguageManager;
import net.minecraft.client.settings.GameSettings;

public class GuiLanguage extends GuiScreen {
	public GuiLanguage(GuiScreen parent, GameSettings settings, LanguageManager languages) {
	}
}
