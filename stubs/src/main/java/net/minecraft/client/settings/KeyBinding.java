// Stand-in for Minecraft 1.8.9's KeyBinding: a key code with its held state and count of presses, set by the launcher's press/release.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

public class KeyBinding {
	private static final List<KeyBinding> ALL = new ArrayList<KeyBinding>();
	int keyCode;
	final String description;
	private boolean pressed;
	private int pressTime;

	public KeyBinding(String description, int keyCode, String category) {
		this.description = description;
		this.keyCode = keyCode;
		ALL.add(this);
	}

	/** A key went down or up: every binding on that code follows it. */
	public static void func_74510_a(int keyCode, boolean pressed) {
		// Every binding on the code follows it; Minecraft's hash keeps one binding per code.
		for (KeyBinding key : ALL)
			if (keyCode != 0 && key.keyCode == keyCode)
				key.pressed = pressed;
	}

	/** A key was pressed: every binding on that code counts one press. */
	public static void func_74507_a(int keyCode) {
		for (KeyBinding key : ALL)
			if (keyCode != 0 && key.keyCode == keyCode)
				key.pressTime++;
	}

	public boolean func_151470_d() {
		return pressed;
	}

	/** Whether a press is waiting; takes one. */
	public boolean func_151468_f() {
		if (pressTime == 0)
			return false;
		pressTime--;
		return true;
	}

	public int func_151463_i() {
		return keyCode;
	}
}
