// Stand-in for Minecraft 1.8.9's net.minecraft.world.storage.ISaveFormat.
package net.minecraft.world.storage;

public interface ISaveFormat {
	/** getWorldInfo: null when the save does not exist */
	WorldInfo func_75803_c(String saveName);
}
