// Stand-in for Minecraft 1.8.9's net.minecraft.client.renderer.GlStateManager: no drawing; it keeps the colour last given (the Tessellator prints it), every other call does nothing.
package net.minecraft.client.renderer;

public class GlStateManager {
	/**
	 * Only the colour is kept, for the Tessellator to print. Unlike Minecraft, no GL call is made,
	 * and no other state is tracked.
	 */
	static float red = 1.0F, green = 1.0F, blue = 1.0F, alpha = 1.0F;

	public static void func_179083_b(int x, int y, int width, int height) {
	}

	public static void func_179084_k() {
	}

	public static void func_179090_x() {
	}

	public static void func_179091_B() {
	}

	public static void func_179094_E() {
	}

	public static void func_179096_D() {
	}

	public static void func_179097_i() {
	}

	public static void func_179098_w() {
	}

	public static void func_179101_C() {
	}

	public static void func_179109_b(float x, float y, float z) {
	}

	public static void func_179114_b(float angle, float x, float y, float z) {
	}

	public static void func_179112_b(int src, int dst) {
	}

	public static void func_179118_c() {
	}

	public static void func_179120_a(int srcRgb, int dstRgb, int srcAlpha, int dstAlpha) {
	}

	public static void func_179121_F() {
	}

	public static void func_179126_j() {
	}

	public static void func_179128_n(int mode) {
	}

	public static void func_179130_a(double left, double right, double bottom, double top, double zNear, double zFar) {
	}

	/** color */
	public static void func_179131_c(float r, float g, float b, float a) {
		red = r;
		green = g;
		blue = b;
		alpha = a;
	}

	public static void func_179132_a(boolean flag) {
	}

	public static void func_179135_a(boolean r, boolean g, boolean b, boolean a) {
	}

	public static void func_179140_f() {
	}

	public static void func_179141_d() {
	}

	public static void func_179142_g() {
	}

	public static void func_179145_e() {
	}

	public static void func_179147_l() {
	}

	public static void func_179152_a(float x, float y, float z) {
	}
}
