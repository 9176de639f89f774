// Replaces JourneyMap's side of the plugin API (journeymap.client.api.impl.ClientAPI): plugins, subscriptions, death waypoints.
package journeymap.client.api.impl;

import java.awt.Color;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;

import journeymap.client.api.IClientAPI;
import journeymap.client.api.IClientPlugin;
import journeymap.client.api.event.ClientEvent;
import journeymap.client.model.Waypoint;
import journeymap.client.waypoint.WaypointStore;
import net.minecraft.util.BlockPos;

public class ClientAPI implements IClientAPI
{
	public static final ClientAPI INSTANCE = new ClientAPI();
	private final LinkedHashMap<String, IClientPlugin> plugins = new LinkedHashMap<String, IClientPlugin>();
	private final HashMap<String, EnumSet<ClientEvent.Type>> subscriptions = new HashMap<String, EnumSet<ClientEvent.Type>>();
	/** Counts the deaths, so that two in the same millisecond keep their own waypoints. */
	private static int deaths;

	/** The host's start: registers a @ClientPlugin and runs its initialize. */
	public static void initPlugin(IClientPlugin plugin)
	{
		INSTANCE.plugins.put(plugin.getModId(), plugin);
		plugin.initialize(INSTANCE);
	}

	/** The host's player death: asks the subscribed plugins, then saves a death waypoint unless one cancelled. */
	public static void playerDied(int dimension, BlockPos pos)
	{
		ClientEvent event = new ClientEvent(ClientEvent.Type.DEATH_WAYPOINT, dimension);
		INSTANCE.fire(event);
		if(!event.isCancelled())
		{
			Waypoint waypoint = new Waypoint("death_" + System.currentTimeMillis() + "_" + ++deaths, pos, Color.red, Waypoint.Type.Death, dimension);
			waypoint.setName("Death");
			WaypointStore.INSTANCE.add(waypoint);
		}
	}

	@Override
	public void subscribe(String modId, EnumSet<ClientEvent.Type> types)
	{
		subscriptions.put(modId, EnumSet.copyOf(types));
	}

	private void fire(ClientEvent event)
	{
		for(String modId : plugins.keySet())
		{
			EnumSet<ClientEvent.Type> types = subscriptions.get(modId);
			if(types != null && types.contains(event.type))
				plugins.get(modId).onEvent(event);
		}
	}
}
