// Stand-in for Minecraft 1.8.9's net.minecraft.client.resources.SimpleReloadableResourceManager: resources come from the classpath under assets/<domain>/<path>.
package net.minecraft.client.resources;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;

public class SimpleReloadableResourceManager implements IReloadableResourceManager {
	private final List<IResourceManagerReloadListener> reloadListeners = new ArrayList<IResourceManagerReloadListener>();

	@Override
	public IResource func_110536_a(ResourceLocation location) throws FileNotFoundException {
		// Reads only the classpath, where Minecraft searches the loaded resource packs.
		final InputStream in = SimpleReloadableResourceManager.class.getClassLoader()
				.getResourceAsStream("assets/" + location.func_110624_b() + "/" + location.func_110623_a());
		if (in == null)
			throw new FileNotFoundException(location.toString());
		return new IResource() {
			public InputStream func_110527_b() {
				return in;
			}
		};
	}

	@Override
	public void func_110541_a() {
		for (IResourceManagerReloadListener listener : reloadListeners)
			listener.func_110549_a(this);
	}

	@Override
	public void func_110542_a(IResourceManagerReloadListener listener) {
		reloadListeners.add(listener);
		listener.func_110549_a(this);
	}
}
