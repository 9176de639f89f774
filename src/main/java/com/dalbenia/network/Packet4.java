/*
 * Network-thread handler that drops each Packet4Handler message: it reads nothing, queues no
 * client work and returns no reply.
 */
package com.dalbenia.network;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/** Ids 4 and 5 carry nothing the client uses. */
public class Packet4 implements IMessageHandler<Packet4Handler, IMessage> {

	@Override
	public IMessage onMessage(Packet4Handler message, MessageContext ctx) {
		return null;
	}
}
