/*
 * Wraps a byte array for sending; the no-argument constructor leaves report null, which is also
 * what decoding the empty request gives, since fromBytes reads nothing.
 */
package com.dalbenia.network;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/**
 * The anti-cheat exchange: the server's request (id 2) is empty; the client's answer (id 3) is the
 * gzipped report of startup.Startup, to the end of the buffer.
 */
public class Packet2Handler implements IMessage{
	/**
	 * Set only by the one-argument constructor, as Startup.report does.
	 */
	byte[] report;

	public Packet2Handler()
	{}

	public Packet2Handler(byte[] report)
	{
		this.report = report;
	}

	@Override
	public void fromBytes(ByteBuf data) {
	}

	@Override
	public void toBytes(ByteBuf data) {
		// compressGzip gives null for an empty report, which writes nothing.
		if(report != null)
			data.writeBytes(report);
	}
}
