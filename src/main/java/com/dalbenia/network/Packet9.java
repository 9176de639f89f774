/*
 * Handles Packet9Handler messages, which arrive on the network thread, by queueing an
 * OpenScreenTask on the client thread with this handler and the message.
 */
package com.dalbenia.network;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class Packet9 implements IMessageHandler<Packet9Handler, IMessage> {

	@Override
	public IMessage onMessage(Packet9Handler message, MessageContext ctx) {
		Minecraft.func_71410_x().func_152344_a(new OpenScreenTask(this, message));
		return null;
	}
}
