package com.dalbenia.network;

import com.dalbenia.client.ChatCommands;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class Packet12 implements IMessageHandler<Packet12Handler, IMessage> {

	@Override
	public IMessage onMessage(Packet12Handler message, MessageContext ctx) {
		// Without JourneyMap there is no handler and the message is dropped.
		if(ChatCommands.handler == null)
			return null;
		if(message.mode == 0)
			ChatCommands.handler.updateMission(message.position);
		if(message.mode == 1)
			ChatCommands.handler.endMission();
		if(message.mode == 2)
			ChatCommands.handler.cleanWaypoints();
		if(message.mode == 3)
			ChatCommands.handler.clearDeathpoints();
		return null;
	}
}
