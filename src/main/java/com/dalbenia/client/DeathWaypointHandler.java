package com.dalbenia.client;

import net.minecraft.util.BlockPos;

/**
 * The JourneyMap plugin as the rest of the mod reaches it (ChatCommands.handler, null without
 * JourneyMap).
 */
public final class DeathWaypointHandler
{
    private final JourneyMapClient plugin;

    public DeathWaypointHandler(JourneyMapClient plugin)
    {
        this.plugin = plugin;
    }

    public void updateMission(BlockPos pos)
    {
        plugin.updateMission(pos);
    }

    public void endMission()
    {
        plugin.endMission();
    }

    public void cleanWaypoints()
    {
        plugin.cleanWaypoints();
    }

    public void clearDeathpoints()
    {
        plugin.clearDeathpoints();
    }
}
