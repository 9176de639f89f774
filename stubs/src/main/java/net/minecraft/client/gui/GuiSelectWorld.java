// Stand-in for Minecraft 1.8.9's GuiSelectWorld: an empty screen, and its delete-world question.
package net.minecraft.client.gui;

import net.minecraft.client.resources.I18n;

public class GuiSelectWorld extends GuiScreen {
	/**
	 * Ignores the parent and lists no worlds, unlike Minecraft.
	 */
	public GuiSelectWorld(GuiScreen parent) {
	}

	public static GuiYesNo func_152129_a(GuiYesNoCallback callback, String worldName, int id) {
		return new GuiYesNo(callback, I18n.func_135052_a("selectWorld.deleteQuestion"), "'" + worldName + "' " + I18n.func_135052_a("selectWorld.deleteWarning"), I18n.func_135052_a("selectWorld.deleteButton"), I18n.func_135052_a("gui.cancel"), id);
	}
}
