package com.dalbenia.client.shop;

import net.minecraft.world.World;

/**
 * VehicleShopScreen's camera entity: a GuideEntity the screen moves and views the preview
 * vehicle through.
 */
final class PreviewEntity extends GuideEntity {
	public PreviewEntity(World world) {
		super(world);
	}
}
