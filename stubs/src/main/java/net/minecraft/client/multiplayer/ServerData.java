// Stand-in for Minecraft 1.8.9's ServerData: a server entry and its population line from the last ping.
package net.minecraft.client.multiplayer;

public class ServerData {
	public String field_78846_c;

	/**
	 * Ignores all three arguments.
	 */
	public ServerData(String name, String ip, boolean isLan) {
	}
}
