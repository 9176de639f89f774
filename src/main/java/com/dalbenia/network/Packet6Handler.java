/*
 * Decodes the server's safezone update in a fixed order, float, boolean, int, which the sender
 * must match: 4 + 1 + 4 = 9 bytes per message.
 */
package com.dalbenia.network;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/** The safezone update (SafezoneUpdateTask): speed float, flag boolean, seconds int. */
public class Packet6Handler implements IMessage{
	float speed;
	boolean flag;
	int seconds;

	@Override
	public void fromBytes(ByteBuf data) {
		speed = data.readFloat();
		flag = data.readBoolean();
		seconds = data.readInt();
	}

	@Override
	public void toBytes(ByteBuf data) {
		// Only the server sends it.
	}
}
