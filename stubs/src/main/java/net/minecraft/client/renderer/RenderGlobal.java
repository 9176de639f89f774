// Stand-in for Minecraft 1.8.9's net.minecraft.client.renderer.RenderGlobal.
package net.minecraft.client.renderer;

public class RenderGlobal {
	/** setDisplayListEntitiesDirty */
	public void func_174979_m() {
	}

	/** loadRenderers */
	public void func_72712_a() {
	}
}
