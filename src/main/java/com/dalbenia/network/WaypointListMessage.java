package com.dalbenia.network;

import com.dalbenia.client.shop.ScanMarker;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;

import net.minecraft.util.BlockPos;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class WaypointListMessage implements IMessage{
	ArrayList waypoints;
	int tag;
	
	public WaypointListMessage()
	{
		waypoints = new ArrayList();
	}
	public WaypointListMessage(ArrayList w, int t)
	{
		waypoints = w;
		tag = t;
	}
	@Override
	public void fromBytes(ByteBuf data) {
		// An empty buffer leaves the tag at 0 and the list empty.
		if(!data.isReadable())
		{
			return;
		}
		// Layout: the tag int, then x, y, z ints and an alpha float per marker (16 bytes), read
		// until the buffer ends.
		tag = data.readInt();
		while(data.isReadable())
		{
			ScanMarker m = new ScanMarker(new BlockPos(data.readInt(),data.readInt(),data.readInt()),data.readFloat());
			waypoints.add(m);
		}
	}

	@Override
	public void toBytes(ByteBuf data) {
		// A null list writes nothing, which fromBytes reads back as an empty message.
		if(waypoints == null)
		{
			return;
		}
		data.writeInt(tag);
		for(Object o : waypoints)
		{
			ScanMarker m = (ScanMarker) o;	
			data.writeInt(m.position.func_177958_n());
			data.writeInt(m.position.func_177956_o());
			data.writeInt(m.position.func_177952_p());
			data.writeFloat(m.alpha);
			
		}
	}

}
