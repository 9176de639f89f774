/*
 * Handles DescriptionText messages, which arrive on the network thread, by queueing a
 * SixFieldUpdateTask to run on the client thread with this handler and the message.
 */
package com.dalbenia.network;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class Packet26 implements IMessageHandler<DescriptionText, IMessage> {

	@Override
	public IMessage onMessage(DescriptionText message, MessageContext ctx) {
		Minecraft.func_71410_x().func_152344_a(new SixFieldUpdateTask(this, message));
		return null;
	}
}
