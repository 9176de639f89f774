/*
 * Handles RoundInfo messages, which arrive on the network thread, by queueing a
 * ResponseDispatchTask on the client thread with this handler and the message.
 */
package com.dalbenia.network;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class Packet8 implements IMessageHandler<RoundInfo, IMessage> {

	@Override
	public IMessage onMessage(RoundInfo message, MessageContext ctx) {
		Minecraft.func_71410_x().func_152344_a(new ResponseDispatchTask(this, message));
		return null;
	}
}
