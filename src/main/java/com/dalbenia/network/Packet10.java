package com.dalbenia.network;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/** Id 10 goes to the server only; the client never receives it. */
public class Packet10 implements IMessageHandler<ChatMessagePacket, IMessage> {

	@Override
	public IMessage onMessage(ChatMessagePacket message, MessageContext ctx) {
		return null;
	}
}
