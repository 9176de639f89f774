package com.dalbenia.network;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/**
 * Name tag colours by player name hash (String.hashCode): pairs of hash and colour ints, read until
 * the buffer ends. A colour of -1 hides that name tag.
 */
public class NameColors implements IMessage{
	/** The last colours received; the name tags read them. */
	public static HashMap colors;

	HashMap received = new HashMap();

	@Override
	public void fromBytes(ByteBuf data) {
		while(data.isReadable())
		{
			received.put(data.readInt(), data.readInt());
		}
	}

	@Override
	public void toBytes(ByteBuf data) {
		// Only the server sends it.
	}
}
