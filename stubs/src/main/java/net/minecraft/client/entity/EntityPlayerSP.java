// Stand-in for Minecraft 1.8.9's net.minecraft.client.entity.EntityPlayerSP: the local player.
package net.minecraft.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class EntityPlayerSP extends AbstractClientPlayer {
	public EntityPlayerSP(World world, String name) {
		super(world, name);
	}

	/** closeScreen */
	@Override
	public void func_71053_j() {
		// This stub sends no packet, while the game also tells the server that the window closed
		// and closes the open container first.
		Minecraft.func_71410_x().func_147108_a(null);
	}

	/** addChatMessage: shown in the chat */
	@Override
	public void func_145747_a(IChatComponent message) {
		host.Launcher.out("[chat] " + message.func_150260_c());
	}

	/** respawnPlayer: the stand-in server answers at once, the player lives again */
	public void func_71004_bE() {
		func_70606_j(20.0F);
	}

	/** addChatComponentMessage */
	public void func_146105_b(IChatComponent message) {
		func_145747_a(message);
	}

	/** sendChatMessage */
	public void func_71165_d(String message) {
		host.Launcher.out("[command] " + message);
	}
}
