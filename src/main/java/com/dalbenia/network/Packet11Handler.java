package com.dalbenia.network;

import com.dalbenia.client.AuctionListing;
import com.dalbenia.client.data.AuctionData;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/**
 * The auction (AuctionGui): money double, seconds until the listings run out int, then listings
 * until the buffer ends: id int, a stack as in the shop (Packet15Handler), price double, basePrice
 * int, seller string. The n-th listing sits at row n / 8 (counted across pages), column n % 8.
 */
public class Packet11Handler implements IMessage{
	AuctionData auction = new AuctionData();

	@Override
	public void fromBytes(ByteBuf data) {
		auction.money = data.readDouble();
		auction.endTime = System.currentTimeMillis() + 1000L * data.readInt();
		for(int i = 0; data.isReadable(); i++)
		{
			auction.listings.add(new AuctionListing(data.readInt(), i / 8, i % 8, Packet15Handler.readStack(data), data.readDouble(), data.readInt(), ByteBufUtils.readUTF8String(data)));
		}
	}

	@Override
	public void toBytes(ByteBuf data) {
		// Only the server sends it.
	}
}
