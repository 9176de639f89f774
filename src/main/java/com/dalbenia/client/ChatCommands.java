/*
 * Static hooks that the server's commands reach. Enabling logs a line and refreshes the presence,
 * and reload rebuilds the world's chunks. handler exposes the map plugin bridge when one exists.
 */
package com.dalbenia.client;

import net.minecraft.client.Minecraft;

/**
 * What the server's commands reach besides ClientEventHandler's chat handling.
 */
public final class ChatCommands
{
    /** Set when the JourneyMap plugin starts; null without JourneyMap. */
    public static DeathWaypointHandler handler;

    /** The server switched the mod on: the presence shows the game. */
    public static void onEnable()
    {
        System.out.println("Enabled MCBreakdownClient");
        DiscordPresence.updatePresence();
    }

    /** #settings 4: the world's chunks are built again. */
    public static void reload()
    {
        Minecraft.func_71410_x().field_71438_f.func_72712_a();
    }
}
