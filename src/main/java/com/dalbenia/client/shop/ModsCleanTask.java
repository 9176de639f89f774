package com.dalbenia.client.shop;

import com.dalbenia.client.Updater;

/**
 * Button 21, "Clean /mods and /flan folders": updater.jar cleans the folders once the game has
 * closed.
 */
public final class ModsCleanTask implements Runnable
{
	private final MainMenuScreen2 screen;

	public ModsCleanTask(MainMenuScreen2 screen)
	{
		this.screen = screen;
	}

	@Override
	public void run()
	{
		screen.cleanModsButton.field_146124_l = false;
		Updater.getInstance().installUpdate();
	}
}
