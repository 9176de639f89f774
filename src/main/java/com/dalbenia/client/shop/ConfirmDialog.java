/*
 * Passes the callback, title, text, both button labels and id straight to the game's yes/no
 * dialog, adding nothing of its own.
 */
package com.dalbenia.client.shop;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiYesNo;
import net.minecraft.client.gui.GuiYesNoCallback;

/**
 * The title screen's agreement and RAM dialogs: a question over several lines, answered by the
 * callback with the given id.
 */
public final class ConfirmDialog extends GuiYesNo
{
	public ConfirmDialog(GuiScreen parent, GuiYesNoCallback callback, String title, String text, String yes, String no, int id)
	{
		super(callback, title, text, yes, no, id);
	}
}
