package com.dalbenia.network;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class Packet21 implements IMessageHandler<MatchState, IMessage> {

	@Override
	public IMessage onMessage(MatchState message, MessageContext ctx) {
		Minecraft.func_71410_x().func_152344_a(new SetScreenDataTask(this, message));
		return null;
	}
}
