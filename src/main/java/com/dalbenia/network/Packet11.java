package com.dalbenia.network;

import com.dalbenia.client.shop.AuctionGui;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class Packet11 implements IMessageHandler<Packet11Handler, IMessage> {

	@Override
	public IMessage onMessage(final Packet11Handler message, MessageContext ctx) {
		// Screens are opened on the client thread.
		Minecraft.func_71410_x().func_152344_a(new Runnable() {
			public void run() {
				Minecraft.func_71410_x().func_147108_a(new AuctionGui(message.auction));
				// The data asked for by the screen's refresh has come.
				AuctionGui.refreshPending = false;
			}
		});
		return null;
	}
}
