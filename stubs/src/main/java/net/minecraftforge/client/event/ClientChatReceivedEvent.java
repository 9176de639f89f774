// Stand-in for Forge's ClientChatReceivedEvent: a chat line from the server; handlers may replace or cancel it.
package net.minecraftforge.client.event;

import net.minecraft.util.IChatComponent;
import net.minecraftforge.fml.common.eventhandler.Event;

public class ClientChatReceivedEvent extends Event {
	public IChatComponent message;
	public final byte type;

	public ClientChatReceivedEvent(byte type, IChatComponent message) {
		this.type = type;
		this.message = message;
	}
}
