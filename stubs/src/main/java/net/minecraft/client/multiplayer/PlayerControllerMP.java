// Stand-in for Minecraft 1.8.9's PlayerControllerMP: the local player's game mode.
package net.minecraft.client.multiplayer;

import host.Launcher;
import net.minecraft.world.WorldSettings.GameType;

public class PlayerControllerMP {
	private GameType gameType = GameType.SURVIVAL;

	public GameType func_178889_l() {
		return gameType;
	}

	public void func_78746_a(GameType type) {
		gameType = type;
		// Prints the mode instead of setting the player's abilities.
		Launcher.out("[gamemode] " + type.func_77149_b());
	}
}
