// Stand-in for Minecraft 1.8.9's net.minecraft.world.WorldSettings.
package net.minecraft.world;

public final class WorldSettings {
	/**
	 * The seed and game type are dropped, unlike the game, which keeps both.
	 */
	public WorldSettings(long seed, WorldSettings.GameType gameType) {
	}

	public static enum GameType {
		SURVIVAL("survival"), ADVENTURE("adventure");

		String field_77151_f;

		GameType(String name) {
			this.field_77151_f = name;
		}

		/** getName */
		public String func_77149_b() {
			return field_77151_f;
		}
	}
}
