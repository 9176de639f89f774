// Stand-in for Minecraft 1.8.9's net.minecraft.client.renderer.RenderHelper: no drawing.
package net.minecraft.client.renderer;

public class RenderHelper {
	public static void func_74518_a() {
	}

	public static void func_74519_b() {
	}

	public static void func_74520_c() {
	}
}
