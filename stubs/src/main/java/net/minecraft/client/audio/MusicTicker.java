// Stand-in for Minecraft 1.8.9's net.minecraft.client.audio.MusicTicker: plays no background music.
package net.minecraft.client.audio;

import net.minecraft.client.Minecraft;

public class MusicTicker {
	protected final Minecraft field_147677_b;

	public MusicTicker(Minecraft mc) {
		this.field_147677_b = mc;
	}

	/** update */
	public void func_73660_a() {
	}
}
