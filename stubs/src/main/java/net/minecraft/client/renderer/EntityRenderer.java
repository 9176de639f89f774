// Stand-in for Minecraft 1.8.9's net.minecraft.client.renderer.EntityRenderer: renders nothing.
package net.minecraft.client.renderer;

public class EntityRenderer {
	/** renderWorld */
	public void func_78471_a(float partialTicks, long finishTimeNano) {
	}
}
