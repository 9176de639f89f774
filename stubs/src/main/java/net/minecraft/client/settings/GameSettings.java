// Stand-in for Minecraft 1.8.9's GameSettings: the options and key bindings the mod reads.
package net.minecraft.client.settings;

public class GameSettings {
	public float field_74333_Y = 0.0F;
	public float field_74334_X = 70.0F;
	public int field_74320_O;
	public boolean field_74319_N;
	public int field_74335_Z;
	public KeyBinding field_74321_H = new KeyBinding("key.playerlist", 15, "key.categories.multiplayer");
	public KeyBinding field_151445_Q = new KeyBinding("key.inventory", 18, "key.categories.inventory");
	public KeyBinding[] field_74324_K = { field_74321_H, field_151445_Q };
}
