/*
 * Network-thread handler for Packet24Handler messages that drops each one: it reads no field,
 * queues no client work and sends no reply.
 */
package com.dalbenia.network;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/** Ids 24 and 25 carry nothing the client uses. */
public class Packet24 implements IMessageHandler<Packet24Handler, IMessage> {

	@Override
	public IMessage onMessage(Packet24Handler message, MessageContext ctx) {
		return null;
	}
}
