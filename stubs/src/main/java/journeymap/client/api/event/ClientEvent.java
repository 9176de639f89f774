// Replaces JourneyMap's plugin event (journeymap.client.api.event.ClientEvent).
package journeymap.client.api.event;

public class ClientEvent
{
	public final Type type;
	public final int dimension;
	private boolean cancelled;

	public ClientEvent(Type type, int dimension)
	{
		this.type = type;
		this.dimension = dimension;
	}

	public void cancel()
	{
		cancelled = true;
	}

	public boolean isCancelled()
	{
		return cancelled;
	}

	public enum Type
	{
		/** The player died; cancelling it keeps the death waypoint from being made. */
		DEATH_WAYPOINT
	}
}
