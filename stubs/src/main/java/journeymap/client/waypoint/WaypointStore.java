// Replaces JourneyMap's waypoint store (journeymap.client.waypoint.WaypointStore); each change is printed.
package journeymap.client.waypoint;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;

import host.Launcher;
import journeymap.client.model.Waypoint;

public enum WaypointStore
{
	INSTANCE;

	private final LinkedHashMap<String, Waypoint> waypoints = new LinkedHashMap<String, Waypoint>();

	/** Saves the waypoint, replacing one with the same id. */
	public void add(Waypoint waypoint)
	{
		// Waypoints live only in memory and are printed in this stub, while JourneyMap's store
		// also saves them to disk.
		waypoints.put(waypoint.getId(), waypoint);
		Launcher.out("[waypoint] added " + waypoint.getName() + " " + waypoint.getPosition().func_177958_n() + "," + waypoint.getPosition().func_177956_o() + "," + waypoint.getPosition().func_177952_p());
	}

	public void remove(Waypoint waypoint)
	{
		if(waypoints.remove(waypoint.getId()) != null)
			Launcher.out("[waypoint] removed " + waypoint.getName());
	}

	/** A copy, so callers may change the store while going through it. */
	public Collection<Waypoint> getAll()
	{
		return new ArrayList<Waypoint>(waypoints.values());
	}
}
