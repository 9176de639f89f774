// Stand-in for LWJGL 2's Display: there is no window; the title is kept, the icon goes nowhere.
package org.lwjgl.opengl;

import java.nio.ByteBuffer;

public class Display {
	private static String title = "";

	public static void setTitle(String newTitle) {
		title = newTitle;
	}

	public static String getTitle() {
		return title;
	}

	public static int setIcon(ByteBuffer[] icons) {
		// Always 1 here; LWJGL returns the icons used.
		return 1;
	}
}
