package com.dalbenia.network;

import com.dalbenia.client.MCBreakdownClient;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class Packet0 implements IMessageHandler<Packet0Handler, IMessage> {

	@Override
	public IMessage onMessage(Packet0Handler message, MessageContext ctx) {
		MCBreakdownClient.enable();
		return null;
	}
}
