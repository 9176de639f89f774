// Stands in for Discord RPC's presence record (net.arikia.dev.drpc.DiscordRichPresence).
package net.arikia.dev.drpc;

public class DiscordRichPresence
{
	public String state, details, largeImageKey, largeImageText;
	public long startTimestamp;
	public int partySize, partyMax;
}
