package com.dalbenia.client;

import com.dalbenia.client.shop.ZoneStatusHud;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;

import journeymap.client.api.ClientPlugin;
import journeymap.client.api.IClientAPI;
import journeymap.client.api.IClientPlugin;
import journeymap.client.api.event.ClientEvent;
import journeymap.client.model.Waypoint;
import journeymap.client.waypoint.WaypointStore;

import net.minecraft.util.BlockPos;

@ClientPlugin
public class JourneyMapClient implements IClientPlugin {
	
	private IClientAPI jmAPI = null;
	private BlockPos mission;
	private long lastMissionUpdate;

	@Override
	public void initialize(IClientAPI jmClientApi) {
		jmAPI = jmClientApi;
		jmAPI.subscribe(getModId(), EnumSet.of(ClientEvent.Type.DEATH_WAYPOINT)); 
		ClientEventHandler.enabled = true;
		ChatCommands.handler = new DeathWaypointHandler(this);
	}

	@Override
	public String getModId() {
		return "mcbClient";
	}
	@Override
	public void onEvent(ClientEvent event) {
		// Only in game: death waypoints are cancelled outside dimension 0, and inside it unless
		// the zone type is 0 or 3.
		if(event.type == ClientEvent.Type.DEATH_WAYPOINT && MCBreakdownClient.inGame)
		{
			if(event.dimension != 0)
			{
				event.cancel();
			}
			else
			{
				int zone = ZoneStatusHud.getZoneType();
				if(zone != 0 && zone != 3)
				{
					event.cancel();
				}
			}
		}
	}
	public void addWaypoint(String name, BlockPos where, Color color)
	{
		// The _mcb_ prefix marks the waypoints that cleanWaypoints may remove.
		String id = "_mcb_" + name;
		Waypoint waypoint = new Waypoint(id, where, color, Waypoint.Type.Normal, 0);
		waypoint.setName(name);
		WaypointStore.INSTANCE.add(waypoint);
	}
	public void cleanWaypoints()
	{
		// A mission not updated for 35 seconds counts as ended.
		if(mission == null || lastMissionUpdate < System.currentTimeMillis() - 35000)
		{
			mission = null;
			lastMissionUpdate = 0;
		}
		// Collected first so the store is not changed while it is being iterated.
		Collection toDelete = new ArrayList();
		for(Waypoint w : WaypointStore.INSTANCE.getAll())
		{
			// Mission waypoints go only once no mission is active.
			if(w.getId().startsWith("_mcb_") && w.getName().startsWith("Mission") && mission == null)
				toDelete.add(w);
		}
		for(Object w: toDelete)
		{
			WaypointStore.INSTANCE.remove((Waypoint)w);
		}
	}
	public void updateMission(BlockPos pos)
	{
		// Only the first update after no mission creates the waypoint. Later updates change the
		// stored position but not the marker.
		boolean nulled = mission == null;
		mission = pos;
		lastMissionUpdate = System.currentTimeMillis();
		if(nulled)
			addWaypoint("Mission",pos,Color.red);
	}
	public void endMission()
	{
		mission = null;
		lastMissionUpdate = 0;
		cleanWaypoints();
	}
	public void clearDeathpoints()
	{
		Collection toDelete = new ArrayList();
		for(Waypoint w : WaypointStore.INSTANCE.getAll())
		{
			// Removes every death point, not only those with the _mcb_ prefix.
			if(w.isDeathPoint())
				toDelete.add(w);
		}
		for(Object w: toDelete)
		{
			WaypointStore.INSTANCE.remove((Waypoint)w);
		}
	}
}
