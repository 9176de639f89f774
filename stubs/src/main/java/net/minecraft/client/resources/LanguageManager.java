// Stand-in for Minecraft 1.8.9's net.minecraft.client.resources.LanguageManager.
package net.minecraft.client.resources;

public class LanguageManager {
}
