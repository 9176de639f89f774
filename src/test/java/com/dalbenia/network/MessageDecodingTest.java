package com.dalbenia.network;

import static com.dalbenia.network.Wire.hex;
import static com.dalbenia.network.Wire.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalbenia.client.shop.ScanMarker;
import com.flansmod.client.gui.GuiDriveableController;
import com.google.common.io.BaseEncoding;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;

import java.util.ArrayList;

import org.junit.Test;

/** The decoding rules of the messages, on the bytes as the channel hands them over. */
public class MessageDecodingTest
{
	static ByteBuf bytes(String hex)
	{
		return Unpooled.wrappedBuffer(BaseEncoding.base16().lowerCase().decode(hex));
	}

	@Test
	public void emptyWaypointListMessage()
	{
		WaypointListMessage m = new WaypointListMessage();
		m.fromBytes(bytes(""));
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
		w.fromBytes(bytes(hex(120, 1, 2, 3, 0.5f, -4, 5, -6, 1.0f)));
		assertEquals(120, w.tag);
		assertEquals(2, w.waypoints.size());
		assertEquals(-6, ((ScanMarker) w.waypoints.get(1)).position.func_177952_p());
		RadarPosMessage r = new RadarPosMessage();
		r.fromBytes(bytes(hex((byte) 1, (byte) 4, 7, 1, 2, 3, (byte) 2, (byte) 1, 8, 4, 5, 6)));
		assertEquals(2, r.radarPositions.size());
		assertEquals(8, ((GuiDriveableController.RadarPos) r.radarPositions.get(1)).entityId);
	}

	@Test
	public void chatMessageTimeToLive()
	{
		ChatMessage stays = new ChatMessage();
		stays.fromBytes(bytes(hex(1, "a", 0, 1.0f, (byte) 0, (byte) 0, 0, 0, 0, 0)));
		assertEquals(0, stays.expireTime);
		long before = System.currentTimeMillis();
		ChatMessage expires = new ChatMessage();
		expires.fromBytes(bytes(hex(1, "a", 1500, 1.0f, (byte) 0, (byte) 0, 0, 0, 0, 0)));
		assertTrue(expires.expireTime >= before + 1500 && expires.expireTime <= System.currentTimeMillis() + 1500);
	}

	@Test
	public void roundInfoFieldsFollowTheKind()
	{
		RoundInfo clear = new RoundInfo();
		clear.fromBytes(bytes(hex((byte) 0, 0)));
		assertEquals(null, clear.origin);
		ByteBuf round = bytes(hex((byte) 10, 20, "DHill.A.B", list("1/2"), list("0Bob"), list(), (short) 1, list(), true, list("t"), list()));
		RoundInfo info = new RoundInfo();
		info.fromBytes(round);
		assertFalse(round.isReadable());
		assertEquals(new ArrayList<String>(java.util.Arrays.asList("t")), info.tags);
		assertTrue(info.finished);
		assertEquals(1, info.side);
	}
}
