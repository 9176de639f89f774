/*
 * Wraps the game's music ticker and passes each tick on to the wrapped one, unless a mod sound is
 * playing. While one plays, the game's music neither starts nor advances.
 */
package com.dalbenia.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.MusicTicker;

/**
 * The game's music ticker, held back while a sound of ClientOverlays.playSound plays.
 */
public final class CustomMusicTicker extends MusicTicker
{
    private final MusicTicker ticker;

    public CustomMusicTicker(MusicTicker ticker)
    {
        super(Minecraft.func_71410_x());
        this.ticker = ticker;
    }

    @Override
    public void func_73660_a()
    {
        if (!ClientOverlays.isPlaying())
            ticker.func_73660_a();
    }
}
