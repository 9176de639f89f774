package com.dalbenia.network;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;

import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/**
 * The roster of the battlefield round: per player a name string, then level, kills, deaths and
 * score ints, read until the buffer ends.
 */
public class MatchState implements IMessage{
	public ArrayList<PlayerEntry> players = new ArrayList<PlayerEntry>();

	@Override
	public void fromBytes(ByteBuf data) {
		while(data.isReadable())
		{
			PlayerEntry p = new PlayerEntry();
			p.name = ByteBufUtils.readUTF8String(data);
			p.level = data.readInt();
			p.kills = data.readInt();
			p.deaths = data.readInt();
			p.score = data.readInt();
			players.add(p);
		}
	}

	@Override
	public void toBytes(ByteBuf data) {
		// Only the server sends it.
	}
}
