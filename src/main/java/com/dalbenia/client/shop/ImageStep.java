package com.dalbenia.client.shop;

import net.minecraft.util.ResourceLocation;

/**
 * A static step. A null path means no image, and the short constructor leaves position and size at
 * 0. Paths resolve under "mcb".
 */
final class ImageStep implements StepAction {
	ResourceLocation image;
	int imageX;
	int imageY;
	int imageWidth;
	int imageHeight;

	public ImageStep(TutorialManager tutorial, String string, int imageX, int imageY, int imageWidth, int imageHeight) {
		this.image = string == null ? null : new ResourceLocation("mcb", string);
		this.imageX = imageX;
		this.imageY = imageY;
		this.imageWidth = imageWidth;
		this.imageHeight = imageHeight;
	}

	public ImageStep(TutorialManager tutorial, String string) {
		this.image = string == null ? null : new ResourceLocation("mcb", string);
	}

	@Override
	public final void apply(float percentage) {
		// static step, nothing to animate
	}
}
