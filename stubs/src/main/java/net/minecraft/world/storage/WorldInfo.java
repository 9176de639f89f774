// Stand-in for Minecraft 1.8.9's net.minecraft.world.storage.WorldInfo (no save exists here, so none is made).
package net.minecraft.world.storage;

public abstract class WorldInfo {
	/** getWorldName */
	public abstract String func_76065_j();
}
