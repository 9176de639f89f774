package com.dalbenia.network;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/**
 * A text overlay of the HUD (ZoneStatusHud.addOverlay). On the wire: id int, text string, time to
 * live int (milliseconds, 0 keeps it until replaced), scale float, anchorX and anchorY bytes (-1, 0
 * or 1), offsetX and offsetY ints, color int, type int.
 */
public class ChatMessage implements IMessage{
	public int id;
	public String text;
	public long expireTime;
	public float scale;
	public int anchorX;
	public int anchorY;
	public int offsetX;
	public int offsetY;
	public int color;
	public int type;

	@Override
	public void fromBytes(ByteBuf data) {
		id = data.readInt();
		text = ByteBufUtils.readUTF8String(data);
		int ttl = data.readInt();
		// The time to live becomes the clock time at which the overlay expires.
		expireTime = ttl == 0 ? 0 : System.currentTimeMillis() + ttl;
		scale = data.readFloat();
		anchorX = data.readByte();
		anchorY = data.readByte();
		offsetX = data.readInt();
		offsetY = data.readInt();
		color = data.readInt();
		type = data.readInt();
	}

	@Override
	public void toBytes(ByteBuf data) {
		// Only the server sends it.
	}

	public ChatMessage copy()
	{
		ChatMessage m = new ChatMessage();
		m.id = id;
		m.text = text;
		m.expireTime = expireTime;
		m.scale = scale;
		m.anchorX = anchorX;
		m.anchorY = anchorY;
		m.offsetX = offsetX;
		m.offsetY = offsetY;
		m.color = color;
		m.type = type;
		return m;
	}

	/** Called on an overlay removed by an empty text with its id: it holds nothing to release. */
	public void dispose()
	{
	}
}
