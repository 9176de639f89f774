/*
 * Mutable holder of one shop update, with a search over its entries by item.
 */
package com.dalbenia.client.data;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;

/**
 * A shop as the server sends it. screenType picks the screen (ClientEventHandler.openScreenFor).
 */
public final class ShopData
{
    public int screenType;
    public int level;
    public double money;
    public List<ShopEntry> entries = new ArrayList<ShopEntry>();
    public String title;
    public int premium;

    /** The first entry selling that item, or null. */
    public ShopEntry entryFor(Item item)
    {
        // Scans in list order, so with duplicate items the earliest entry wins. Entries without a
        // stack are skipped.
        for (ShopEntry entry : entries)
            if (entry.stack != null && entry.stack.func_77973_b() == item)
                return entry;
        return null;
    }
}
