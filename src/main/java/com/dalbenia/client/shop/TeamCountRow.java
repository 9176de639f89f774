/*
 * Draws one team's "current/max" count, taking the team name from owner.teamNames at the row
 * index.
 */
package com.dalbenia.client.shop;

import net.minecraft.client.gui.FontRenderer;

final class TeamCountRow extends ScoreRow
{
    int current;
    int max;
    private BfScoreboard owner;
    
    TeamCountRow(final BfScoreboard owner) {
        super(owner);
        this.owner = owner;
    }
    
    @Override
    void render(final ZoneStatusHud hud, final int right, final int y, final FontRenderer renderer, final int index) {
        final String team = owner.teamNames[index];
        // The own side (index equal to side) gets one colour and the other side another; the name
        // sits 4 pixels left of the count, and the count sits 3 pixels from the right edge.
        final int color = (index == owner.side) ? 3040510 : 16657966;
        final String count = current + "/" + max;
        final int teamW = renderer.func_78256_a(team);
        final int countW = renderer.func_78256_a(count);
        hud.func_73731_b(renderer, team, right - teamW - 3 - countW - 4, y, color);
        hud.func_73731_b(renderer, count, right - countW - 3, y, 16777215);
    }
}
