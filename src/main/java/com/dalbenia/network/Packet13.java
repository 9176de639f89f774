package com.dalbenia.network;

import com.flansmod.client.gui.GuiDriveableController;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class Packet13 implements IMessageHandler<RadarPosMessage, IMessage> {

	@Override
	public IMessage onMessage(RadarPosMessage message, MessageContext ctx) {
		GuiDriveableController.positions = message.radarPositions;
		return null;
	}
}
