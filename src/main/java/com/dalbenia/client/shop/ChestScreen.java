/*
 * Adds nothing to ShopScreen but a constructor that passes the inventory and shop data on
 * unchanged.
 */
package com.dalbenia.client.shop;

import com.dalbenia.client.data.ShopData;

import net.minecraft.entity.player.InventoryPlayer;

/**
 * The shop of screen type 11: it lists, describes and sells the shop data's entries as ShopScreen
 * does.
 */
public final class ChestScreen extends ShopScreen {

	public ChestScreen(final InventoryPlayer inventory, final ShopData data) {
		super(inventory, data);
	}
}
