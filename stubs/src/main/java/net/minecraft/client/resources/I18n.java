// Stand-in for Minecraft 1.8.9's net.minecraft.client.resources.I18n: no language files, a text is its key.
package net.minecraft.client.resources;

public class I18n {
	/** format */
	public static String func_135052_a(String key, Object... args) {
		// Gives back the key, where Minecraft translates and formats it.
		return key;
	}
}
