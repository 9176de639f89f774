// Stand-in for Minecraft 1.8.9's net.minecraft.client.resources.IReloadableResourceManager.
package net.minecraft.client.resources;

public interface IReloadableResourceManager extends IResourceManager {
	/** reloadResources: the listeners run in the order they were registered */
	void func_110541_a();

	/** registerReloadListener */
	void func_110542_a(IResourceManagerReloadListener listener);
}
