// Stands in for Discord RPC (net.arikia.dev.drpc.DiscordRPC) and the Discord program: shows the presence it is given.
package net.arikia.dev.drpc;

import host.Launcher;

public class DiscordRPC
{
	private static boolean connected;
	/** What Discord shows now, null when nothing. */
	private static String shown;

	public static void discordInitialize(String applicationId, DiscordEventHandlers handlers, boolean autoRegister)
	{
		connected = true;
	}

	/** Shows the presence; a line is printed when what Discord shows changes. */
	public static synchronized void discordUpdatePresence(DiscordRichPresence presence)
	{
		if(!connected)
			return;
		String line = presence.details + " | " + presence.state + (presence.partyMax > 0 ? " party " + presence.partySize + "/" + presence.partyMax : "");
		if(!line.equals(shown))
			Launcher.out("[discord] " + line);
		shown = line;
	}

	/**
	 * Callbacks never fire in this stub, while the library calls the registered handlers from
	 * here.
	 */
	public static void discordRunCallbacks()
	{
	}

	public static synchronized void discordShutdown()
	{
		connected = false;
		shown = null;
	}
}
