package com.dalbenia.network;

import com.dalbenia.client.data.ShopData;
import com.dalbenia.client.data.ShopEntry;

import io.netty.buffer.ByteBuf;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/**
 * A shop (ClientEventHandler.openScreenFor): screenType int, title string, level int, money
 * double, premium int, then entries until the buffer ends: a stack (item id short, count byte,
 * damage short), price int, level int. The n-th entry sits at row n / 8, column n % 8.
 */
public class Packet15Handler implements IMessage{
	ShopData shop = new ShopData();

	@Override
	public void fromBytes(ByteBuf data) {
		shop.screenType = data.readInt();
		shop.title = ByteBufUtils.readUTF8String(data);
		shop.level = data.readInt();
		shop.money = data.readDouble();
		shop.premium = data.readInt();
		for(int i = 0; data.isReadable(); i++)
		{
			shop.entries.add(new ShopEntry(readStack(data), data.readInt(), data.readInt(), i / 8, i % 8));
		}
	}

	@Override
	public void toBytes(ByteBuf data) {
		// Only the server sends it.
	}

	static ItemStack readStack(ByteBuf data)
	{
		return new ItemStack(Item.func_150899_d(data.readShort()), data.readByte(), data.readShort());
	}
}
