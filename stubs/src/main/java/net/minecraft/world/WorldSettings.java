// Stand-in for Minecraft 1.8.9's net.minecraft.world.WorldSettings.
package net.minecraft.world;

public final class WorldSettings {
	private final long seed;
	private final WorldSettings.GameType theGameType;

	public WorldSettings(long seed, WorldSettings.GameType gameType) {
		this.seed = seed;
		this.theGameType = gameType;
	}

	public static enum GameType {
		NOT_SET(-1, ""), SURVIVAL(0, "survival"), CREATIVE(1, "creative"), ADVENTURE(2, "adventure"), SPECTATOR(3, "spectator");

		int field_77154_e;
		String field_77151_f;

		GameType(int id, String name) {
			this.field_77154_e = id;
			this.field_77151_f = name;
		}

		/** getName */
		public String func_77149_b() {
			return field_77151_f;
		}
	}
}
