/*
 * Passes size and thin straight to the game's player model and adds nothing of its own.
 */
package com.dalbenia.client;

import net.minecraft.client.model.ModelPlayer;

/**
 * The player model put into the game's player renderers in postInit; thin is the slim-armed skin.
 */
public final class SkinModel extends ModelPlayer
{
    public SkinModel(float size, boolean thin)
    {
        super(size, thin);
    }
}
