// Stand-in for Minecraft 1.8.9's GameSettings: the options and key bindings the mod reads.
package net.minecraft.client.settings;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import net.minecraft.client.Minecraft;

public class GameSettings {
	public float field_74333_Y = 0.0F;
	public float field_74334_X = 70.0F;
	public int field_74320_O;
	public boolean field_74319_N;
	public int field_74335_Z;
	public KeyBinding field_74321_H = new KeyBinding("key.playerlist", 15, "key.categories.multiplayer");
	public KeyBinding field_151445_Q = new KeyBinding("key.inventory", 18, "key.categories.inventory");
	public KeyBinding[] field_74324_K = { field_74321_H, field_151445_Q };

	/** loadOptions: the keys of the game folder's options.txt ("key_<description>:<code>" lines); FML calls it again once the mods have added their keys. */
	public void func_74300_a() {
		// Reads only key lines. A non-numeric code throws out of here, where Minecraft skips a bad
		// line.
		try {
			for (String line : Files.readAllLines(new File(Minecraft.func_71410_x().field_71412_D, "options.txt").toPath()))
				for (KeyBinding key : field_74324_K)
					if (line.startsWith("key_" + key.description + ":"))
						key.keyCode = Integer.parseInt(line.substring(line.lastIndexOf(':') + 1));
		} catch (IOException e) {
		}
	}
}
