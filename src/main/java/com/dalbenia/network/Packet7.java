/*
 * Handles ChatMessage messages, which arrive on the network thread, by queueing a ClientStateTask
 * on the client thread with this handler and the message.
 */
package com.dalbenia.network;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class Packet7 implements IMessageHandler<ChatMessage, IMessage> {

	@Override
	public IMessage onMessage(ChatMessage message, MessageContext ctx) {
		Minecraft.func_71410_x().func_152344_a(new ClientStateTask(this, message));
		return null;
	}
}
