// Stand-in for LWJGL 2's Keyboard: holds the last key event the launcher set.
package org.lwjgl.input;

public class Keyboard {
	private static int eventKey;
	private static char eventChar;
	private static boolean eventState;

	/** Host side: a key event. */
	public static void set(int key, char character, boolean pressed) {
		eventKey = key;
		eventChar = character;
		eventState = pressed;
	}

	public static int getEventKey() {
		return eventKey;
	}

	public static char getEventCharacter() {
		return eventChar;
	}

	public static boolean getEventKeyState() {
		return eventState;
	}

	/**
	 * Ignored here; in LWJGL a held key then repeats events.
	 */
	public static void enableRepeatEvents(boolean enable) {
	}
}
