package com.dalbenia.network;

import static com.dalbenia.Game.bytes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalbenia.client.shop.ScanMarker;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;

import org.junit.Test;

/** The decoding rules of the messages, on the bytes as the channel hands them over. */
public class MessageDecodingTest
{
	@Test
	public void emptyWaypointListMessage()
	{
		WaypointListMessage m = new WaypointListMessage();
		m.fromBytes(bytes());
		assertEquals(0, m.tag);
		assertTrue(m.waypoints.isEmpty());
		// What the scan sends: the tag alone.
		ByteBuf out = Unpooled.buffer();
		new WaypointListMessage().toBytes(out);
		assertEquals("00000000", ByteBufUtil.hexDump(out));
	}

	@Test
	public void entriesReadUntilTheBufferEnds()
	{
		WaypointListMessage w = new WaypointListMessage();
		w.fromBytes(bytes(120, 1, 2, 3, 0.5f, -4, 5, -6, 1.0f));
		assertEquals(120, w.tag);
		assertEquals(2, w.waypoints.size());
		assertEquals(-6, ((ScanMarker) w.waypoints.get(1)).position.func_177952_p());
	}
}
