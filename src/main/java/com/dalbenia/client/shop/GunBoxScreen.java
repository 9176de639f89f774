/*
 * Constructing it only hands the player's inventory and the shop data to ShopScreen, which does
 * all the listing, describing and selling.
 */
package com.dalbenia.client.shop;

import com.dalbenia.client.data.ShopData;
import com.flansmod.common.guns.boxes.GunBoxType;

import net.minecraft.entity.player.InventoryPlayer;

/**
 * The gun box shops, screen types 1 to 8, one for each of FlansMod's boxes ("modern" to
 * "zombieBox"). The shop data alone decides what is listed and its prices, so the screen lists,
 * describes and sells its entries as ShopScreen does.
 */
public final class GunBoxScreen extends ShopScreen {

	public GunBoxScreen(final InventoryPlayer inventory, final GunBoxType box, final ShopData data) {
		super(inventory, data);
	}
}
