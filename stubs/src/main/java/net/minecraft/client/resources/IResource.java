// Stand-in for Minecraft 1.8.9's net.minecraft.client.resources.IResource.
package net.minecraft.client.resources;

import java.io.InputStream;

public interface IResource {
	/** getInputStream */
	InputStream func_110527_b();
}
