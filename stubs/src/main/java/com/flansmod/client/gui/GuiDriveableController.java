// Replaces FlansMod's vehicle control screen (com.flansmod.client.gui.GuiDriveableController) with its radar state.
package com.flansmod.client.gui;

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
}
