// Stand-in for Minecraft 1.8.9's net.minecraft.client.audio.SoundHandler: prints the sounds it is given.
package net.minecraft.client.audio;

import host.Launcher;

public class SoundHandler {
	/** playSound */
	public void func_147682_a(ISound sound) {
		Launcher.out("[sound] " + sound.func_147650_b());
	}

	/** stopSound */
	public void func_147683_b(ISound sound) {
		Launcher.out("[sound] stop " + sound.func_147650_b());
	}
}
