/*
 * Server timer message decoded once, then counted down locally: tick lowers ticks by one per call
 * down to zero, and render draws the text with the whole seconds left.
 */
package com.dalbenia.network;

import com.flansmod.common.driveables.EntityDriveable;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/**
 * A timer the server keeps on the vehicle the player sits in (BfScoreboard.activeVehicle):
 * entityId int, ticks int (20 a second), text string. Shown on the round HUD while the player
 * sits in that vehicle.
 */
public class VehicleTracker implements IMessage{
	public int entityId;
	int ticks;
	String text;

	@Override
	public void fromBytes(ByteBuf data) {
		entityId = data.readInt();
		ticks = data.readInt();
		text = ByteBufUtils.readUTF8String(data);
	}

	@Override
	public void toBytes(ByteBuf data) {
		// Only the server sends it.
	}

	public void tick()
	{
		// Stops at zero so the shown seconds never go negative.
		if(ticks > 0) ticks--;
	}

	/** Right-aligned under the round timer: the text and the seconds left. */
	public void render(EntityDriveable driveable, int right, int y)
	{
		// Integer division floors: 59 ticks show "2s", 19 show "0s".
		String s = text + " " + ticks / 20 + "s";
		// Right edge minus the text width minus 5 pixels aligns the text right; 16777215 is
		// 0xFFFFFF, white.
		Minecraft.func_71410_x().field_71466_p.func_78276_b(s, right - Minecraft.func_71410_x().field_71466_p.func_78256_a(s) - 5, 120, 16777215);
	}
}
