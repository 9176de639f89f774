// Stand-in for LWJGL 2's GL11: there is no GL context here, so every call does nothing.
package org.lwjgl.opengl;

public class GL11 {
	public static final int GL_BLEND = 3042;
	public static final int GL_PACK_ALIGNMENT = 3333;
	public static final int GL_RGB = 6407;
	public static final int GL_UNSIGNED_BYTE = 5121;

	public static void glPixelStorei(int pname, int param) {
	}

	/** Leaves the buffer as it is: nothing is drawn here, so the frame reads as black. */
	public static void glReadPixels(int x, int y, int width, int height, int format, int type, java.nio.ByteBuffer pixels) {
	}

	public static void glBegin(int mode) {
	}

	public static void glEnd() {
	}

	public static void glColor3f(float r, float g, float b) {
	}

	public static void glColor4f(float r, float g, float b, float a) {
	}

	public static void glEnable(int cap) {
	}

	public static void glDisable(int cap) {
	}

	public static void glPushMatrix() {
	}

	public static void glPopMatrix() {
	}

	public static void glScaled(double x, double y, double z) {
	}

	public static void glScalef(float x, float y, float z) {
	}

	public static void glTranslatef(float x, float y, float z) {
	}

	public static void glTexCoord2f(float s, float t) {
	}

	public static void glVertex3f(float x, float y, float z) {
	}
}
