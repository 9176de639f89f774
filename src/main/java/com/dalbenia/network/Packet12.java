package com.dalbenia.network;

import com.dalbenia.client.ChatCommands;
import com.dalbenia.client.JourneyMapClient;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class Packet12 implements IMessageHandler<Packet12Handler, IMessage> {

	@Override
	public IMessage onMessage(Packet12Handler message, MessageContext ctx) {
		// Without JourneyMap there is no handler and the message is dropped.
		if(ChatCommands.handler == null)
			return null;
		JourneyMapClient map = ChatCommands.handler.plugin;
		if(message.mode == 0)
			map.updateMission(message.position);
		if(message.mode == 1)
			map.endMission();
		if(message.mode == 2)
			map.cleanWaypoints();
		if(message.mode == 3)
			map.clearDeathpoints();
		return null;
	}
}
