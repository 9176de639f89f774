package com.dalbenia.network;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/** A command line the client sends to the server (shop buys, spawn choices), as one string. */
public class ChatMessagePacket implements IMessage{
	String text;

	public ChatMessagePacket(String text)
	{
		this.text = text;
	}

	@Override
	public void fromBytes(ByteBuf data) {
		// Only the client sends it.
	}

	@Override
	public void toBytes(ByteBuf data) {
		ByteBufUtils.writeUTF8String(data, text);
	}
}
