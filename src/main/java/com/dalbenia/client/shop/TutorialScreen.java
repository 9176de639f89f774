package com.dalbenia.client.shop;

import org.lwjgl.opengl.GL11;

import net.minecraft.client.gui.GuiScreen;

/**
 * The open screen while a tutorial runs, drawn over the guide's view: the current step's image and
 * its lines in a dark box. A click or a key skips the step; the screen closes when the tutorial
 * ends.
 */
public final class TutorialScreen extends GuiScreen {

	/**
	 * Image and box sizes are percentages of the screen, and a size of 0 takes the whole side: the
	 * default 80 x 40 box is centred at the bottom, and ImageStep's 0, 0, 80, 0 image covers the
	 * left 80 % from top to bottom. The lines are centred in the box as one block.
	 */
	@Override
	public final void func_73863_a(final int mouseX, final int mouseY, final float partialTicks) {
		if (TutorialManager.instance == null)
			return;
		final TutorialStep step = TutorialManager.instance.currentStep();
		GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		if (step.action instanceof ImageStep && ((ImageStep) step.action).image != null) {
			final ImageStep image = (ImageStep) step.action;
			final int width = image.imageWidth == 0 ? field_146294_l : field_146294_l * image.imageWidth / 100;
			final int height = image.imageHeight == 0 ? field_146295_m : field_146295_m * image.imageHeight / 100;
			field_146297_k.field_71446_o.func_110577_a(image.image);
			func_146110_a(field_146294_l * image.imageX / 100, field_146295_m * image.imageY / 100, 0.0f, 0.0f,
					width, height, width, height);
		}
		final int boxWidth = step.boxWidth == 0 ? field_146294_l : (int) (field_146294_l * step.boxWidth / 100);
		final int boxHeight = step.boxHeight == 0 ? field_146295_m : (int) (field_146295_m * step.boxHeight / 100);
		final int boxTop = field_146295_m - boxHeight;
		func_73734_a((field_146294_l - boxWidth) / 2, boxTop, (field_146294_l + boxWidth) / 2, field_146295_m, 0x80000000);
		int textHeight = 0;
		for (TutorialLine line : step.lines)
			textHeight = Math.max(textHeight, line.y + field_146289_q.field_78288_b);
		for (TutorialLine line : step.lines)
			func_73732_a(field_146289_q, line.text, field_146294_l / 2 + line.x,
					boxTop + (boxHeight - textHeight) / 2 + line.y, line.color);
	}

	@Override
	protected final void func_73864_a(final int mouseX, final int mouseY, final int mouseButton) {
		if (TutorialManager.instance != null)
			TutorialManager.instance.finishStepIfReady();
	}

	@Override
	protected final void func_73869_a(final char typedChar, final int keyCode) {
		if (TutorialManager.instance != null)
			TutorialManager.instance.finishStepIfReady();
	}

	@Override
	public final void func_73876_c() {
		if (TutorialManager.instance == null)
			field_146297_k.field_71439_g.func_71053_j();
	}

	@Override
	public final boolean func_73868_f() {
		return false;
	}
}
