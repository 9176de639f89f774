// Stand-in for Minecraft 1.8.9's FontRenderer: every character is 6 px wide and every string drawn is printed.
package net.minecraft.client.gui;

import host.Launcher;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
	public int field_78288_b = 9;

	public int func_78276_b(String text, int x, int y, int color) {
		return func_175065_a(text, x, y, color, false);
	}

	public int func_175063_a(String text, float x, float y, int color) {
		return func_175065_a(text, x, y, color, true);
	}

	public int func_175065_a(String text, float x, float y, int color, boolean shadow) {
		if (text == null || text.isEmpty())
			return (int) x;
		Launcher.out(String.format("[text] %d,%d #%06x %s", (int) x, (int) y, color & 0xFFFFFF, text));
		return (int) x + func_78256_a(text) + (shadow ? 1 : 0);
	}

	/** Width in pixels; formatting codes (the section sign and the character after it) take no room. */
	public int func_78256_a(String text) {
		if (text == null)
			return 0;
		int width = 0;
		for (int i = 0; i < text.length(); i++) {
			if (text.charAt(i) == '\u00a7')
				i++;
			else
				width += 6;
		}
		return width;
	}

	/** Splits text into lines no wider than width, breaking at spaces where it can and at every newline. */
	public List<String> func_78271_c(String text, int width) {
		List<String> lines = new ArrayList<String>();
		for (String para : text.split("\n", -1)) {
			String line = "";
			for (String word : para.split(" ", -1)) {
				String next = line.isEmpty() ? word : line + " " + word;
				if (func_78256_a(next) <= width || line.isEmpty()) {
					line = next;
				} else {
					lines.add(line);
					line = word;
				}
				// Formatting codes are not carried onto the next line here, while the game's
				// wrapper repeats the active colour and style codes at each new line.
				while (func_78256_a(line) > width && line.length() > 1) {
					int cut = Math.max(1, width / 6);
					lines.add(line.substring(0, cut));
					line = line.substring(cut);
				}
			}
			lines.add(line);
		}
		return lines;
	}
}
