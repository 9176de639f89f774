package com.dalbenia.client.shop;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders VehicleShopScreen's driveable types by their shop level, then by price. Both maps hold a
 * value for every type that is sorted.
 */
final class ShopSortComparator implements Comparator
{
    private Map levelMap;
    private Map priceMap;

    ShopSortComparator(VehicleShopScreen screen, Map levelMap, Map priceMap)
    {
        this.levelMap = levelMap;
        this.priceMap = priceMap;
    }

    @Override
    public int compare(Object a, Object b)
    {
        int byLevel = ((Integer)this.levelMap.get(a)).compareTo((Integer)this.levelMap.get(b));
        return byLevel != 0 ? byLevel : ((Integer)this.priceMap.get(a)).compareTo((Integer)this.priceMap.get(b));
    }
}
