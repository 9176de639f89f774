// Stand-in for Minecraft 1.8.9's net.minecraft.entity.player.PlayerCapabilities.
package net.minecraft.entity.player;

public class PlayerCapabilities {
	public boolean field_75102_a; // disableDamage
	public boolean field_75098_d; // isCreativeMode
}
