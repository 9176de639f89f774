package com.dalbenia.network;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;

import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/**
 * The player's settings (SettingsApplyTask): money double, message string, zonesPath string (the
 * zone data of ZoneStatusHud.loadZones), then the values ints until the buffer ends.
 */
public class Packet1Handler implements IMessage{
	double money;
	String message;
	String zonesPath;
	ArrayList<Integer> values = new ArrayList<Integer>();

	@Override
	public void fromBytes(ByteBuf data) {
		money = data.readDouble();
		message = ByteBufUtils.readUTF8String(data);
		zonesPath = ByteBufUtils.readUTF8String(data);
		while(data.isReadable())
		{
			values.add(data.readInt());
		}
	}

	@Override
	public void toBytes(ByteBuf data) {
		// Only the server sends it.
	}
}
