/*
 * Base for the lines in BfScoreboard.rows; render gets the row's y and its index in that list.
 */
package com.dalbenia.client.shop;

import net.minecraft.client.gui.FontRenderer;

abstract class ScoreRow
{
    ScoreRow(final BfScoreboard owner) {
    }
    
    abstract void render(final ZoneStatusHud hud, final int right, final int y, final FontRenderer renderer, final int index);
}
