/*
 * Receives the shop message and opens its screen by queueing a task on the client thread, since
 * onMessage runs on the network thread; no reply is sent.
 */
package com.dalbenia.network;

import com.dalbenia.client.ClientEventHandler;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/** Opens the screen of the shop received (id 15). */
public class ShopSortComparator implements IMessageHandler<Packet15Handler, IMessage> {

	@Override
	public IMessage onMessage(final Packet15Handler message, MessageContext ctx) {
		// Screens are opened on the client thread.
		Minecraft.func_71410_x().func_152344_a(new Runnable() {
			// message is final so this anonymous Runnable can read it when it runs later.
			public void run() {
				ClientEventHandler.openScreenFor(message.shop);
			}
		});
		return null;
	}
}
