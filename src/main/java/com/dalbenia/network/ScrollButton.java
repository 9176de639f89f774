/*
 * Stores each received TeleportRequest in the static TeleportRequest.pending slot on the network
 * thread; a newer message replaces whatever the slot held.
 */
package com.dalbenia.network;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/** Keeps the teleport request received (id 17) for the client tick. */
public class ScrollButton implements IMessageHandler<TeleportRequest, IMessage> {

	@Override
	public IMessage onMessage(TeleportRequest message, MessageContext ctx) {
		TeleportRequest.pending = message;
		return null;
	}
}
