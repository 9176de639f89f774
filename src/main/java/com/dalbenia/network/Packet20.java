package com.dalbenia.network;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class Packet20 implements IMessageHandler<Packet20Handler, IMessage> {

	@Override
	public IMessage onMessage(Packet20Handler message, MessageContext ctx) {
		Minecraft.func_71410_x().func_152344_a(new ActivateStateTask(this, message));
		return null;
	}
}
