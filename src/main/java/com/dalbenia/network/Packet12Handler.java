package com.dalbenia.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.util.BlockPos;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/**
 * The JourneyMap mission (ChatCommands.handler): mode byte; mode 0 is followed by the mission's x,
 * y, z ints. 0 sets the mission, 1 ends it, 2 removes a mission not updated for 35 s, 3 clears the
 * death points.
 */
public class Packet12Handler implements IMessage{
	int mode;
	BlockPos position;

	@Override
	public void fromBytes(ByteBuf data) {
		mode = data.readByte();
		if(mode == 0)
			position = new BlockPos(data.readInt(), data.readInt(), data.readInt());
	}

	@Override
	public void toBytes(ByteBuf data) {
		// Only the server sends it.
	}
}
