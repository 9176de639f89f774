/*
 * Mutable holder for one auction update. listings starts as an empty list, so a new instance never
 * has it null.
 */
package com.dalbenia.client.data;

import java.util.ArrayList;
import java.util.List;

import com.dalbenia.client.AuctionListing;

/**
 * The auction as the server sends it: endTime is the time in milliseconds when the listings run out.
 */
public final class AuctionData
{
    public double money;
    public List<AuctionListing> listings = new ArrayList<AuctionListing>();
    public long endTime;
}
