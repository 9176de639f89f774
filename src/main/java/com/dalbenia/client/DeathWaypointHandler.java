/*
 * Holds one map plugin reference, fixed at construction and never changed afterwards.
 */
package com.dalbenia.client;

/**
 * The JourneyMap plugin as the rest of the mod reaches it (ChatCommands.handler, null without
 * JourneyMap).
 */
public final class DeathWaypointHandler
{
    public final JourneyMapClient plugin;

    public DeathWaypointHandler(JourneyMapClient plugin)
    {
        this.plugin = plugin;
    }
}
