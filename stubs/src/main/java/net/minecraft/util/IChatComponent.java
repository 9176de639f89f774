// Stand-in for Minecraft 1.8.9's net.minecraft.util.IChatComponent.
package net.minecraft.util;

public interface IChatComponent {
	/** getUnformattedText */
	String func_150260_c();
}
