// Stand-in for Minecraft 1.8.9's net.minecraft.client.audio.ISound.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

public interface ISound {
	/** getSoundLocation */
	ResourceLocation func_147650_b();
}
