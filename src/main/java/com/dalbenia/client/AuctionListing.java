/*
 * Plain mutable holder for one auction listing: the constructor copies its seven arguments into
 * the public fields in order, and AuctionData keeps a list of them. price is fractional while
 * basePrice is whole.
 */
package com.dalbenia.client;

import net.minecraft.item.ItemStack;

/**
 * One item for sale; row and column are its slot in the auction grid (rows count across pages).
 */
public final class AuctionListing
{
    public int id;
    public int row;
    public int column;
    public ItemStack stack;
    public double price;
    public int basePrice;
    public String seller;

    public AuctionListing(int id, int row, int column, ItemStack stack, double price, int basePrice, String seller)
    {
        this.id = id;
        this.row = row;
        this.column = column;
        this.stack = stack;
        this.price = price;
        this.basePrice = basePrice;
        this.seller = seller;
    }
}
