// Stand-in for Minecraft 1.8.9's net.minecraft.util.MouseHelper.
package net.minecraft.util;

import org.lwjgl.input.Mouse;

public class MouseHelper {
	/** grabMouseCursor */
	public void func_74372_a() {
		// The game also zeroes its mouse deltas here.
		Mouse.setGrabbed(true);
	}
}
