// Stand-in for Minecraft 1.8.9's net.minecraft.util.MathHelper.
package net.minecraft.util;

public class MathHelper {
	/** floor_double */
	public static int func_76128_c(double d) {
		int i = (int) d;
		return d < i ? i - 1 : i;
	}
}
