// Replaces JourneyMap's plugin interface (journeymap.client.api.IClientPlugin).
package journeymap.client.api;

import journeymap.client.api.event.ClientEvent;

public interface IClientPlugin
{
	void initialize(IClientAPI jmClientApi);

	String getModId();

	void onEvent(ClientEvent event);
}
