// Stand-in for Minecraft 1.8.9's net.minecraft.world.storage.WorldInfo.
package net.minecraft.world.storage;

public class WorldInfo {
	private final String field_76106_k;

	public WorldInfo(String levelName) {
		this.field_76106_k = levelName;
	}

	/** getWorldName */
	public String func_76065_j() {
		return field_76106_k;
	}
}
