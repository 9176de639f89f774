package com.dalbenia.network;

import com.dalbenia.client.shop.BfScoreboard;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class Packet16 implements IMessageHandler<VehicleTracker, IMessage> {

	@Override
	public IMessage onMessage(VehicleTracker message, MessageContext ctx) {
		BfScoreboard.activeVehicle = message;
		return null;
	}
}
