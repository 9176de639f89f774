/*
 * Base class that holds the round kind, copied from the RoundInfo at construction, and a name tag
 * flag. Its render and tick do nothing, so a subclass overrides only what it needs.
 */
package com.dalbenia.client.shop;

import com.dalbenia.network.RoundInfo;

/**
 * Base of the round overlays (Minimap for kinds 1 to 9, BfScoreboard for kind 10) that
 * ZoneStatusHud draws in place of its info bar. Name tags of other players stay hidden while an
 * overlay is up unless it sets showNameTags.
 */
public abstract class HudOverlay
{
    public int kind;
    public boolean showNameTags;
    int alive;
    int total;
    int pending;

    HudOverlay(RoundInfo info)
    {
        // An int copy: later changes to the info do not reach the overlay.
        this.kind = info.kind;
    }

    /**
     * right and bottom are the scaled screen width and height. The overlays have no part in
     * common, so nothing is drawn here before their own part.
     */
    public void render(ZoneStatusHud ui, int right, int bottom)
    {
    }

    /**
     * Called by the client tick only for BfScoreboard, once per tick while it is the active
     * overlay; the others do nothing here.
     */
    public void tick()
    {
    }
}
