package com.dalbenia.network;

import com.dalbenia.client.MCBreakdownClient;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class Packet22 implements IMessageHandler<ScreenshotPacket, IMessage> {

	@Override
	public IMessage onMessage(ScreenshotPacket message, MessageContext ctx) {
		// The frame is read on the client thread, which holds the GL context, and sent on id 23.
		Minecraft.func_71410_x().func_152344_a(new Runnable() {
			public void run() {
				try {
					MCBreakdownClient.network.sendToServer(ScreenshotPacket.capture());
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});
		return null;
	}
}
