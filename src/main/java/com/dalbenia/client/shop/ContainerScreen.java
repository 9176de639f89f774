/*
 * Adds nothing to ShopScreen but a constructor that passes the inventory and shop data on
 * unchanged.
 */
package com.dalbenia.client.shop;

import com.dalbenia.client.data.ShopData;

import net.minecraft.entity.player.InventoryPlayer;

/**
 * The shop of screen type 0: it lists, describes and sells the shop data's entries as ShopScreen
 * does.
 */
public final class ContainerScreen extends ShopScreen {

	public ContainerScreen(final InventoryPlayer inventory, final ShopData data) {
		super(inventory, data);
	}
}
