// Stand-in for Forge's ClientChatReceivedEvent: a chat line from the server; handlers may replace or cancel it.
package net.minecraftforge.client.event;

import net.minecraft.util.IChatComponent;
import net.minecraftforge.fml.common.eventhandler.Event;

public class ClientChatReceivedEvent extends Event {
	public IChatComponent message;

	/**
	 * Forge's constructor also takes a type byte.
	 */
	public ClientChatReceivedEvent(IChatComponent message) {
		this.message = message;
	}
}
