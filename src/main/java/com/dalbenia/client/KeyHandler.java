/*
 * Reads the mod's key bindings on every key event. While the mod is in game, the lock key starts a
 * hold count, the chat, tablet and feed keys send commands as chat, and the cinematic key flips a
 * flag.
 */
package com.dalbenia.client;

import com.flansmod.client.ClientRenderHooks;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;

/**
 * The mod's key bindings. The lock key starts a hold that the client tick counts
 * (ClientEventHandler.holdTicks); the chat, tablet and death feed keys ask the server.
 */
public final class KeyHandler
{
    @SubscribeEvent
    public void onKeyInput(InputEvent.KeyInputEvent event)
    {
        // Every press is taken, so none made while the mod is off is replayed once it is on.
        boolean on = MCBreakdownClient.inGame;
        // A hold starts only when holdTicks is 0. While CodeLock has set it negative, presses do
        // not restart the count.
        if (MCBreakdownClient.lockKey.func_151468_f() && on && ClientEventHandler.holdTicks == 0)
            ClientEventHandler.holdTicks = 1;
        if (MCBreakdownClient.factionChatKey.func_151468_f() && on)
            Minecraft.func_71410_x().field_71439_g.func_71165_d("/f c f");
        if (MCBreakdownClient.allyChatKey.func_151468_f() && on)
            Minecraft.func_71410_x().field_71439_g.func_71165_d("/f c a");
        if (MCBreakdownClient.supportTabletKey.func_151468_f() && on)
            Minecraft.func_71410_x().field_71439_g.func_71165_d("/tablet");
        if (MCBreakdownClient.deathFeedKey.func_151468_f() && on)
            Minecraft.func_71410_x().field_71439_g.func_71165_d("/deathfeed");
        // Each press flips the flag, so two presses restore it.
        if (MCBreakdownClient.cinematicKey.func_151468_f() && on)
            ClientRenderHooks.cinemaMode = !ClientRenderHooks.cinemaMode;
    }
}
