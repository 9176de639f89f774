/*
 * Empty message body: fromBytes reads no byte and toBytes writes none, so the message is zero
 * bytes long.
 */
package com.dalbenia.network;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/** Registered for ids 4 and 5; nothing in the client reads or sends it, so it has no fields. */
public class Packet4Handler implements IMessage{

	@Override
	public void fromBytes(ByteBuf data) {
	}

	@Override
	public void toBytes(ByteBuf data) {
	}
}
