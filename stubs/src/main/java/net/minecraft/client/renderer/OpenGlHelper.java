// Stand-in for Minecraft 1.8.9's net.minecraft.client.renderer.OpenGlHelper.
package net.minecraft.client.renderer;

public class OpenGlHelper {
	/** isFramebufferEnabled */
	public static boolean func_148822_b() {
		// Always true, where Minecraft checks hardware support and the option.
		return true;
	}
}
