// Stand-in for Minecraft 1.8.9's net.minecraft.client.resources.IResourceManagerReloadListener.
package net.minecraft.client.resources;

public interface IResourceManagerReloadListener {
	/** onResourceManagerReload */
	void func_110549_a(IResourceManager resourceManager);
}
