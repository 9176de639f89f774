// Stand-in for Minecraft 1.8.9's net.minecraft.client.audio.SoundHandler: prints the sounds it is given; a sound plays until it is stopped.
package net.minecraft.client.audio;

import host.Launcher;

import java.util.HashSet;
import java.util.Set;

public class SoundHandler {
	private final Set<ISound> playing = new HashSet<ISound>();

	/** playSound */
	public void func_147682_a(ISound sound) {
		playing.add(sound);
		Launcher.out("[sound] " + sound.func_147650_b());
	}

	/** stopSound */
	public void func_147683_b(ISound sound) {
		playing.remove(sound);
		Launcher.out("[sound] stop " + sound.func_147650_b());
	}

	/** isSoundPlaying */
	public boolean func_147692_c(ISound sound) {
		return playing.contains(sound);
	}
}
