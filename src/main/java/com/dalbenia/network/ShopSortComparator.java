package com.dalbenia.network;

import com.dalbenia.client.ClientEventHandler;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/** Opens the screen of the shop received (id 15). */
public class ShopSortComparator implements IMessageHandler<Packet15Handler, IMessage> {

	@Override
	public IMessage onMessage(Packet15Handler message, MessageContext ctx) {
		ClientEventHandler.openScreenFor(message.shop);
		return null;
	}
}
