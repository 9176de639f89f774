package com.dalbenia.network;

import com.flansmod.client.gui.GuiDriveableController;
import com.flansmod.common.driveables.EntityDriveable;
import com.flansmod.common.vector.Matrix4f;
import com.flansmod.common.vector.Vector3f;
import com.dalbenia.client.shop.ZoneStatusHud;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;

import javax.vecmath.Point2f;

import net.minecraft.entity.Entity;
import net.minecraft.util.BlockPos;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/**
 * Each entry goes on the wire as a type byte, a status byte, an entity id int and x, y, z ints, 14
 * bytes in all, with no count.
 */
public class RadarPosMessage implements IMessage{

	public ArrayList radarPositions;

	public RadarPosMessage()
	{}
	
	public RadarPosMessage(ArrayList radarPos)
	{
		radarPositions = radarPos;
	}


	@Override
	public void fromBytes(ByteBuf data) {
		radarPositions = new ArrayList();
		// Entries are read until the buffer is exhausted.
		while(data.isReadable())
		{
			GuiDriveableController.RadarPos pos = new GuiDriveableController.RadarPos(
				data.readByte(),data.readByte(),data.readInt(), new BlockPos(data.readInt(), data.readInt(), data.readInt()));
			radarPositions.add(pos);
		}
	}

	@Override
	public void toBytes(ByteBuf data) {
		// The write order must match the read order in fromBytes.
		for(Object o : radarPositions)
		{
			GuiDriveableController.RadarPos pos = (GuiDriveableController.RadarPos) o;
			data.writeByte(pos.type);
			data.writeByte(pos.status);
			data.writeInt(pos.entityId);
			data.writeInt(pos.position.func_177958_n());
			data.writeInt(pos.position.func_177956_o());
			data.writeInt(pos.position.func_177952_p());
		}
	}
	
	/**
	 * Keeps entry 0 as the vehicle itself (type -1), then refreshes each entry's position, status
	 * and radar point.
	 */
	public static void updateRadar(ArrayList list, EntityDriveable vehicle)
	{
		if(list == null || vehicle == null) return;
		// Inserts the self entry at index 0 with status 1 when it is missing.
		if(list.isEmpty() || ((GuiDriveableController.RadarPos)list.get(0)).type != -1)
		{
			list.add(0, new GuiDriveableController.RadarPos((byte)-1, (byte)1, vehicle.func_145782_y(), vehicle.func_180425_c()));
		}
		for(Object o : list)
		{
			GuiDriveableController.RadarPos pos = (GuiDriveableController.RadarPos) o;
			// Other entries are looked up by id in the vehicle's world. If the entity is not
			// found, the entry keeps its last position and status.
			Entity ent = pos.type == -1 ? vehicle : vehicle.field_70170_p.func_73045_a(pos.entityId);
			if(ent != null)
			{
				pos.position = ent.func_180425_c();
				// The zone check runs only once zones are loaded. Inside a zone the status becomes
				// 2, and leaving turns 2 back to 1.
				if(pos.status == 1 || pos.status == 2 || pos.status == 4 || pos.status == 5) { //check safe zone
					if(!ZoneStatusHud.zones.isEmpty()) {
						boolean inSafeZone = ZoneStatusHud.isEntityInZone(ent);
						if(inSafeZone) {
							pos.status = 2;
							// -1 marks the loiter timer as stopped while the vehicle is in a safe
							// zone.
							if(pos.type == -1) GuiDriveableController.safezoneTimer = -1L;
						}
						else if(pos.status == 2) pos.status = 1;
					}
				}
				// Status 1 becomes 4 for other entries and 5 for the vehicle.
				if(pos.status == 1)
				{
					if(pos.type != -1) pos.status = 4;
					else pos.status = 5;
				}
				if(pos.status != 2) //check loiter time
				{
					if(pos.type == -1)
					{
						// Starts the vehicle's loiter timer once and does not restart it while it
						// runs.
						if(GuiDriveableController.safezoneTimer == -1L)
						{
							GuiDriveableController.safezoneTimer = System.currentTimeMillis();
						}
					}
				}
			}
			Point2f point;
			if (pos.type == -1) {
				// The vehicle sits at the radar's centre.
				point = new Point2f(0.0f, 0.0f);
			} else {
				BlockPos vehiclePos = vehicle.func_180425_c();
				// Horizontal offset only, since the height difference is dropped.
				BlockPos targetPos =new BlockPos(pos.position.func_177958_n() - vehiclePos.func_177958_n(),0,pos.position.func_177952_p() - vehiclePos.func_177952_p());
				//Adjust for entity rotation
				Vector3f vector = new Vector3f(targetPos.func_177958_n(),targetPos.func_177956_o(),targetPos.func_177952_p());
				Matrix4f trans = new Matrix4f();
				trans.m00 = vector.x;
				trans.m10 = vector.y;
				trans.m20 = vector.z;
				// Yaw plus 90 degrees, then pitch, each converted to radians.
				trans.rotate(-(vehicle.axes.getYaw() + 90F) * 3.14159265F / 180F, new Vector3f(0.0F, 1.0F, 0.0F));
				trans.rotate(-vehicle.axes.getPitch() * 3.14159265F / 180F, new Vector3f(0.0F, 0.0F, 1.0F));
				//Get Parts
				vector = new Vector3f(trans.m00,trans.m10,trans.m20);
				// One unit is 5 blocks. Beyond ±55 units (275 blocks) on either axis the point is
				// cleared and the entry skipped.
				vector.scale(0.2f);
				if (vector.x > 55f || vector.x < -55f || vector.z > 55f || vector.z < -55f) {
					   pos.point = null;
					   continue;
				}
				point = new Point2f(vector.getX(), vector.getZ());
			}
			pos.point = point;
		}
	}

}
