// Stand-in for LWJGL 2's Mouse: holds the position, movement and button event the launcher sets.
package org.lwjgl.input;

public class Mouse {
	private static int x, y, dx, dy, eventButton = -1;
	private static boolean eventState, grabbed;

	/** Host side: one mouse event (button -1 for a move); x, y in display pixels from the bottom left. */
	public static void set(int newX, int newY, int moveX, int moveY, int button, boolean pressed) {
		x = newX;
		y = newY;
		dx = moveX;
		dy = moveY;
		eventButton = button;
		eventState = pressed;
	}

	public static int getX() {
		return x;
	}

	public static int getY() {
		return y;
	}

	/**
	 * LWJGL resets the movement to zero once getDX or getDY reads it; here it stays until the next
	 * set.
	 */
	public static int getDX() {
		return dx;
	}

	public static int getDY() {
		return dy;
	}

	public static int getEventX() {
		return x;
	}

	public static int getEventY() {
		return y;
	}

	public static int getEventButton() {
		return eventButton;
	}

	public static boolean getEventButtonState() {
		return eventState;
	}

	public static boolean isGrabbed() {
		return grabbed;
	}

	public static void setGrabbed(boolean grab) {
		grabbed = grab;
	}
}
