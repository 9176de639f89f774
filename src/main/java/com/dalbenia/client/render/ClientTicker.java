/*
 * Four tick and render hooks, of which only the end of a client tick does work. It scales the
 * player's horizontal motion while the speed lag lasts.
 */
package com.dalbenia.client.render;

import com.dalbenia.client.ClientOverlays;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;

/**
 * Client tick and render work of the mod's overlays (ClientEventHandler.renderHelper). Nothing
 * the mod holds asks for work at texture stitch, tick start or render tick end.
 */
public final class ClientTicker
{
    public void onTextureStitch()
    {
    }

    public void onTickStart()
    {
    }

    /** Applies the speed lag to the motion the player got this tick. */
    public void onTickEnd()
    {
        EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
        // No player exists outside a world, hence the null check. The lag ends once its deadline
        // passes.
        if (player != null && ClientOverlays.speedLagUntil > System.currentTimeMillis())
        {
            // Applied every tick: 0.5 halves each tick's motion and 0 stops the player.
            player.field_70159_w *= ClientOverlays.speedLag;
            player.field_70179_y *= ClientOverlays.speedLag;
        }
    }

    public void onRenderTickEnd()
    {
    }
}
