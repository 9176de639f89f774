package com.dalbenia.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.item.Item;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/**
 * The HUD's item popup (ZoneStatusHud.showItemPopup): item id int, damage int, seconds shown int,
 * scale float, text string, text colour int.
 */
public class DescriptionText implements IMessage{
	Item item;
	int damage;
	int seconds;
	float scale;
	String text;
	int color;

	@Override
	public void fromBytes(ByteBuf data) {
		item = Item.func_150899_d(data.readInt());
		damage = data.readInt();
		seconds = data.readInt();
		scale = data.readFloat();
		text = ByteBufUtils.readUTF8String(data);
		color = data.readInt();
	}

	@Override
	public void toBytes(ByteBuf data) {
		// Only the server sends it.
	}
}
