package com.dalbenia.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.item.Item;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/**
 * The HUD's item popup (ZoneStatusHud.showItemPopup): item id int, count (the damage value) int,
 * slot (seconds shown) int, progress (scale) float, label string, ticks (text colour) int.
 */
public class DescriptionText implements IMessage{
	Item item;
	int count;
	int slot;
	float progress;
	String label;
	int ticks;

	@Override
	public void fromBytes(ByteBuf data) {
		item = Item.func_150899_d(data.readInt());
		count = data.readInt();
		slot = data.readInt();
		progress = data.readFloat();
		label = ByteBufUtils.readUTF8String(data);
		ticks = data.readInt();
	}

	@Override
	public void toBytes(ByteBuf data) {
		// Only the server sends it.
	}
}
