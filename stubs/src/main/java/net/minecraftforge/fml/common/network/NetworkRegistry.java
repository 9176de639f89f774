// Stand-in for FML's NetworkRegistry: makes the named channels.
package net.minecraftforge.fml.common.network;

import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public enum NetworkRegistry {
	INSTANCE;

	private final Map<String, SimpleNetworkWrapper> channels = new HashMap<String, SimpleNetworkWrapper>();

	public SimpleNetworkWrapper newSimpleChannel(String name) {
		SimpleNetworkWrapper channel = new SimpleNetworkWrapper(name);
		// A repeated name replaces the channel here; FML refuses it.
		channels.put(name, channel);
		return channel;
	}

	/** Host side: the channel of that name, or null. */
	public SimpleNetworkWrapper channel(String name) {
		return channels.get(name);
	}
}
