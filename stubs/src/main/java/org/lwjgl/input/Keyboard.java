// Stand-in for LWJGL 2's Keyboard: holds the keys held down and the last key event the launcher set.
package org.lwjgl.input;

import java.util.HashSet;
import java.util.Set;

public class Keyboard {
	private static final Set<Integer> down = new HashSet<Integer>();
	private static int eventKey;
	private static char eventChar;
	private static boolean eventState;

	/** Host side: a key event; a press holds the key down until its release. */
	public static void set(int key, char character, boolean pressed) {
		eventKey = key;
		eventChar = character;
		eventState = pressed;
		if (pressed)
			down.add(key);
		else
			down.remove(key);
	}

	public static boolean isKeyDown(int key) {
		return down.contains(key);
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

	public static void enableRepeatEvents(boolean enable) {
	}
}
