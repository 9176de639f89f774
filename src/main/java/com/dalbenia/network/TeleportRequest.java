/*
 * Decodes two ints, entity id then ticks left; the static pending slot links the network handler
 * that stores a request and the client tick that uses it.
 */
package com.dalbenia.network;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/**
 * The entity the player is to mount, as entityId and ticksLeft ints; the client tick tries each
 * tick until the ticks run out.
 */
public class TeleportRequest implements IMessage{
	public static TeleportRequest pending;

	public int entityId;
	public int ticksLeft;

	@Override
	public void fromBytes(ByteBuf data) {
		entityId = data.readInt();
		ticksLeft = data.readInt();
	}

	@Override
	public void toBytes(ByteBuf data) {
		// Only the server sends it.
	}
}
