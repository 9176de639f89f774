// Stands in for Discord RPC's callback set (net.arikia.dev.drpc.DiscordEventHandlers); the mod registers none.
package net.arikia.dev.drpc;

/**
 * This stub has no callback fields, unlike the library's class, which holds one for each Discord
 * event.
 */
public class DiscordEventHandlers
{
}
