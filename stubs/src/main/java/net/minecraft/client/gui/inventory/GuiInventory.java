// Stand-in for Minecraft 1.8.9's GuiInventory: the player's inventory screen.
package net.minecraft.client.gui.inventory;

import net.minecraft.entity.player.EntityPlayer;

public class GuiInventory extends GuiContainer {
	public GuiInventory(EntityPlayer player) {
	}
}
