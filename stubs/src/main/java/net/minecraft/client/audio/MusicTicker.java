// Stand-in for Minecraft 1.8.9's net.minecraft.client.audio.MusicTicker: plays no background music.
package net.minecraft.client.audio;

import net.minecraft.client.Minecraft;

public class MusicTicker {
	public MusicTicker(Minecraft mc) {
	}

	/** update */
	public void func_73660_a() {
	}
}
