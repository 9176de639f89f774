// Replaces JourneyMap's client API handle (journeymap.client.api.IClientAPI).
package journeymap.client.api;

import java.util.EnumSet;

import journeymap.client.api.event.ClientEvent;

public interface IClientAPI
{
	void subscribe(String modId, EnumSet<ClientEvent.Type> types);
}
