/*
 * Plain holder for one shop entry, filled in argument order. Unlike an auction listing's, its
 * price is a whole number.
 */
package com.dalbenia.client.data;

import net.minecraft.item.ItemStack;

/**
 * One item of a shop: row and column are its slot in the shop's 8-wide grid.
 */
public final class ShopEntry
{
    public ItemStack stack;
    public int price;
    public int level;
    public int row;
    public int column;

    public ShopEntry(ItemStack stack, int price, int level, int row, int column)
    {
        this.stack = stack;
        this.price = price;
        this.level = level;
        this.row = row;
        this.column = column;
    }
}
