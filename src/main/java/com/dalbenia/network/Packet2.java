package com.dalbenia.network;

import com.dalbenia.network.startup.Startup;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/** Answers the server's anti-cheat request with the report, sent back on id 3. */
public class Packet2 implements IMessageHandler<Packet2Handler, IMessage> {

	@Override
	public IMessage onMessage(Packet2Handler message, MessageContext ctx) {
		return Startup.instance.report();
	}
}
