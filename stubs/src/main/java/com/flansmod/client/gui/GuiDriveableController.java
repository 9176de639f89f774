// Replaces FlansMod's vehicle control screen (com.flansmod.client.gui.GuiDriveableController): open while the player sits in a vehicle, it draws the radar.
package com.flansmod.client.gui;

import com.flansmod.common.driveables.EntitySeat;

import java.util.ArrayList;

import javax.vecmath.Point2f;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.BlockPos;

public class GuiDriveableController extends GuiScreen
{
	/** Radar entries from the server; entry 0 is the vehicle itself once updated. */
	public static ArrayList positions = new ArrayList();
	/** When the vehicle started loitering outside a safe zone, -1 when stopped. */
	public static long safezoneTimer = -1L;
	/** The radar's colours: the vehicle itself (type -1), then types 0, 1, 2 and 3 and on again. */
	private static final int[] COLORS = { 0xFFFFFF, 0xFF5555, 0x55FF55, 0x5555FF, 0xFFFF55 };

	public static class RadarPos
	{
		public byte type, status;
		public int entityId;
		public BlockPos position;
		/** Place on the radar in units of 5 blocks, null when out of range. */
		public Point2f point;

		public RadarPos(byte type, byte status, int entityId, BlockPos position)
		{
			this.type = type;
			this.status = status;
			this.entityId = entityId;
			this.position = position;
		}
	}

	/** Closes once the player has left the seat. */
	@Override
	public void func_73876_c()
	{
		if(!(field_146297_k.field_71439_g.field_70154_o instanceof EntitySeat))
			field_146297_k.func_147108_a(null);
	}

	/** The radar: a '+' for each entry that has a point, at the centre of the screen plus the point, coloured by type. */
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		for(Object o : positions)
		{
			RadarPos pos = (RadarPos)o;
			if(pos.point != null)
				field_146289_q.func_78276_b("+", field_146294_l / 2 + (int)pos.point.x, field_146295_m / 2 + (int)pos.point.y, COLORS[Math.floorMod(pos.type + 1, COLORS.length)]);
		}
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
}
