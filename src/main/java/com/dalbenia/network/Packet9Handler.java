/*
 * Decodes the targeted-screen message: one byte, two length-prefixed UTF-8 strings read by
 * ByteBufUtils, then an int, in exactly that order.
 */
package com.dalbenia.network;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/** The targeted screen (OpenScreenTask): mode byte, first string, second string, value int. */
public class Packet9Handler implements IMessage{
	int mode;
	String first;
	String second;
	int value;

	@Override
	public void fromBytes(ByteBuf data) {
		// readByte is signed, so a sent 0xFF arrives as mode -1 and any value above 127 comes out
		// negative.
		mode = data.readByte();
		first = ByteBufUtils.readUTF8String(data);
		second = ByteBufUtils.readUTF8String(data);
		value = data.readInt();
	}

	@Override
	public void toBytes(ByteBuf data) {
		// Only the server sends it.
	}
}
