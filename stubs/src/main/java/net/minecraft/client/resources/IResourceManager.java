// Stand-in for Minecraft 1.8.9's net.minecraft.client.resources.IResourceManager.
package net.minecraft.client.resources;

import java.io.IOException;

import net.minecraft.util.ResourceLocation;

public interface IResourceManager {
	/** getResource */
	IResource func_110536_a(ResourceLocation location) throws IOException;
}
