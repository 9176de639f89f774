package com.dalbenia.network;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/** Ids 18 and 19 carry nothing the client uses. */
public class Packet18 implements IMessageHandler<Packet18Handler, IMessage> {

	@Override
	public IMessage onMessage(Packet18Handler message, MessageContext ctx) {
		return null;
	}
}
