package com.dalbenia.network;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class Packet1 implements IMessageHandler<Packet1Handler, IMessage> {

	@Override
	public IMessage onMessage(Packet1Handler message, MessageContext ctx) {
		Minecraft.func_71410_x().func_152344_a(new SettingsApplyTask(this, message));
		return null;
	}
}
