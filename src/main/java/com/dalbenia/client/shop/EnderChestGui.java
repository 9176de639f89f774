/*
 * Draws the normal chest screen, then covers each row from enderChestMode down with a dark band
 * and a Locked label. It drops clicks that land in those rows. rowTop gives both parts the same
 * geometry, so drawing and click blocking agree.
 */
package com.dalbenia.client.shop;

import com.dalbenia.client.ClientEventHandler;

import net.minecraft.client.gui.inventory.GuiChest;
import net.minecraft.inventory.IInventory;

/**
 * The ender chest, in place of the game's chest screen while the server sets an ender chest mode
 * (ClientEventHandler.enderChestMode): only that many rows of it can be used; the rows below are
 * covered and take no clicks.
 */
public final class EnderChestGui extends GuiChest {

	/**
	 * Its slot count divided by 9 is the number of chest rows, used by every row computation here.
	 */
	private IInventory lower;

	public EnderChestGui(final IInventory upper, final IInventory lower) {
		super(upper, lower);
		this.lower = lower;
	}

	/**
	 * The chest's rows start at 7, 17 within the panel, which is 176 wide and 114 + 18 per row high,
	 * centred as GuiChest centres it.
	 */
	private int rowTop(final int row) {
		// Example: height 240 and 27 slots give (240 - 114 - 54) / 2 + 17 = 53 for row 0 and 71
		// for row 1.
		return (field_146295_m - 114 - lower.func_70302_i_() / 9 * 18) / 2 + 17 + row * 18;
	}

	@Override
	public final void func_73863_a(final int mouseX, final int mouseY, final float partialTicks) {
		super.func_73863_a(mouseX, mouseY, partialTicks);
		// Mode 0 covers every row; a mode at or above the row count covers none.
		for (int row = ClientEventHandler.enderChestMode; row < lower.func_70302_i_() / 9; row++) {
			// Each band spans 81 on either side of the centre, 162 in all, and one 18-pixel row.
			func_73734_a(field_146294_l / 2 - 81, rowTop(row), field_146294_l / 2 + 81, rowTop(row) + 18, 0xC0000000);
			func_73732_a(field_146289_q, "Locked", field_146294_l / 2, rowTop(row) + 5, 0xFF5555);
		}
	}

	@Override
	protected final void func_73864_a(final int mouseX, final int mouseY, final int mouseButton) {
		// A click above the chest gives -1, which is below any mode of 0 or more and so passes
		// through. So do clicks outside the band or past the last chest row.
		final int row = mouseY < rowTop(0) ? -1 : (mouseY - rowTop(0)) / 18;
		if (Math.abs(mouseX - field_146294_l / 2) <= 81 && row >= ClientEventHandler.enderChestMode
				&& row < lower.func_70302_i_() / 9)
			return;
		super.func_73864_a(mouseX, mouseY, mouseButton);
	}
}
