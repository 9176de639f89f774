/*
 * Step action that only records an image location in the 'mcb' namespace and where to place it.
 */
package com.dalbenia.client.shop;

import net.minecraft.util.ResourceLocation;

final class ImageStep implements StepAction {
	ResourceLocation image;
	int imageX;
	int imageY;
	int imageWidth;
	int imageHeight;

	public ImageStep(TutorialManager tutorial, String path, int imageX, int imageY, int imageWidth, int imageHeight) {
		// A null path means no image; the two-argument constructor leaves position and size at 0.
		this.image = path == null ? null : new ResourceLocation("mcb", path);
		this.imageX = imageX;
		this.imageY = imageY;
		this.imageWidth = imageWidth;
		this.imageHeight = imageHeight;
	}

	public ImageStep(TutorialManager tutorial, String path) {
		this.image = path == null ? null : new ResourceLocation("mcb", path);
	}

	@Override
	public final void apply(float progress) {
		// static step, nothing to animate
	}
}
