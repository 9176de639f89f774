package com.dalbenia.network;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class Packet14 implements IMessageHandler<NameColors, IMessage> {

	@Override
	public IMessage onMessage(NameColors message, MessageContext ctx) {
		NameColors.colors = message.received;
		return null;
	}
}
