/*
 * Decodes one round-overlay message whose layout depends on kind: the two head fields always, then
 * the minimap block, the scoreboard block, or nothing. Fields of a block that was not sent keep
 * their defaults, null or zero, so readers must check kind before using them.
 */
package com.dalbenia.network;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;

import net.minecraft.util.BlockPos;
import net.minecraft.util.Vec3;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/**
 * The round overlay (ResponseDispatchTask): kind byte and time int (ticks), then by kind. Kinds 1
 * to 9 (Minimap): origin x, y, z ints, corner x, y, z doubles, size double, zoneCorner x, y, z
 * doubles, zoneSize double, alive, total and pending ints. Kind 10 (BfScoreboard): data string,
 * entries, teamEntries and playerNames lists, side short, extras list, finished boolean, tags and
 * markers lists. A list is an int count, then that many strings.
 */
public class RoundInfo implements IMessage{
	public int kind;
	public int time;
	public String data;
	public ArrayList<String> entries;
	public ArrayList<String> teamEntries;
	public ArrayList<String> playerNames;
	public short side;
	public ArrayList<String> extras;
	public boolean finished;
	public ArrayList<String> tags;
	public ArrayList<String> markers;
	public BlockPos origin;
	public Vec3 corner;
	public double size;
	public Vec3 zoneCorner;
	public double zoneSize;
	public int alive;
	public int total;
	public int pending;

	@Override
	public void fromBytes(ByteBuf buf) {
		// Signed byte: only 1 to 10 select a block below; 0, negatives and 11 upward stop after
		// time.
		kind = buf.readByte();
		time = buf.readInt();
		if(kind > 0 && kind < 10)
		{
			// The minimap block is 6 ints and 8 doubles, 24 + 64 = 88 bytes; with the 5 head bytes
			// a kind-1 message is 93 bytes.
			origin = new BlockPos(buf.readInt(), buf.readInt(), buf.readInt());
			corner = new Vec3(buf.readDouble(), buf.readDouble(), buf.readDouble());
			size = buf.readDouble();
			zoneCorner = new Vec3(buf.readDouble(), buf.readDouble(), buf.readDouble());
			zoneSize = buf.readDouble();
			alive = buf.readInt();
			total = buf.readInt();
			pending = buf.readInt();
		}
		if(kind == 10)
		{
			// The strings and lists must come in exactly this order; one wrong count shifts every
			// later read.
			data = ByteBufUtils.readUTF8String(buf);
			entries = readList(buf);
			teamEntries = readList(buf);
			playerNames = readList(buf);
			side = buf.readShort();
			extras = readList(buf);
			finished = buf.readBoolean();
			tags = readList(buf);
			markers = readList(buf);
		}
	}

	@Override
	public void toBytes(ByteBuf buf) {
		// Only the server sends it.
	}

	/**
	 * Reads an int count, then that many ByteBufUtils strings; a count of zero or below gives an
	 * empty list.
	 */
	private static ArrayList<String> readList(ByteBuf buf)
	{
		ArrayList<String> list = new ArrayList<String>();
		for(int i = buf.readInt(); i > 0; i--)
			list.add(ByteBufUtils.readUTF8String(buf));
		return list;
	}
}
