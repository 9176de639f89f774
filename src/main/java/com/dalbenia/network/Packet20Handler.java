package com.dalbenia.network;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;

import net.minecraft.util.BlockPos;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/**
 * A match session (ActivateStateTask, then Match.current): ended boolean, then the flags' x, y, z
 * ints until the buffer ends, in the order of the scoreboard's flag rows.
 */
public class Packet20Handler implements IMessage{
	boolean ended;
	int[] coords;
	/** BlockPos of each flag, set by prepare(). */
	public ArrayList flagPositions;

	@Override
	public void fromBytes(ByteBuf data) {
		ended = data.readBoolean();
		coords = new int[data.readableBytes() / 4];
		for(int i = 0; i < coords.length; i++)
			coords[i] = data.readInt();
	}

	@Override
	public void toBytes(ByteBuf data) {
		// Only the server sends it.
	}

	/** Turns the coordinates read into the flag positions FlagMarker reads. */
	void prepare()
	{
		flagPositions = new ArrayList();
		for(int i = 0; i + 2 < coords.length; i += 3)
			flagPositions.add(new BlockPos(coords[i], coords[i + 1], coords[i + 2]));
	}
}
