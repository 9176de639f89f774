// Stand-in for Forge's PlayerInteractEvent: a click of the player on air or a block; canceling stops the use.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.eventhandler.Event;

public class PlayerInteractEvent extends Event {
	public static enum Action {
		/**
		 * Forge's Action also has LEFT_CLICK_BLOCK; this stub does not.
		 */
		RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK
	}

	public final EntityPlayer entityPlayer;
	public final Action action;

	public PlayerInteractEvent(EntityPlayer player, Action action) {
		this.entityPlayer = player;
		this.action = action;
	}
}
