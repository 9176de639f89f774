/*
 * Draws one objective line as "name captured/limit" in white, right-aligned 3 pixels from the
 * right edge, e.g. "Alpha 2/5".
 */
package com.dalbenia.client.shop;

import net.minecraft.client.gui.FontRenderer;

final class ObjectiveRow extends ScoreRow
{
    String name;
    int captured;
    int limit;

    ObjectiveRow(final BfScoreboard owner) {
        super(owner);
    }
    
    @Override
    void render(final ZoneStatusHud hud, final int right, final int y, final FontRenderer renderer, final int index) {
        final String text = name + " " + captured + "/" + limit;
        hud.func_73731_b(renderer, text, right - renderer.func_78256_a(text) - 3, y, 16777215);
    }
}
