/*
 * Keeps a Discord rich presence status in step with the game. The constructor starts the RPC
 * library, fills one DiscordRichPresence, sends it, and starts a background thread that runs
 * library callbacks, with a shutdown hook to stop that thread. Only a constructor that gets
 * through all of this stores itself in the static instance, and the static updatePresence does
 * nothing until then. Each refreshPresence call rewrites the state and party fields from
 * MCBreakdownClient.inGame, the server population text and ZoneStatusHud.activeOverlay.
 */
package com.dalbenia.client;

import com.dalbenia.client.shop.BfScoreboard;
import com.dalbenia.client.shop.Minimap;
import com.dalbenia.client.shop.ZoneStatusHud;
import com.google.common.util.concurrent.Uninterruptibles;

import net.arikia.dev.drpc.DiscordEventHandlers;
import net.arikia.dev.drpc.DiscordRPC;
import net.arikia.dev.drpc.DiscordRichPresence;
import net.minecraft.client.Minecraft;

public final class DiscordPresence
{
    /**
     * Set only as the constructor's last step, so it stays null when initialisation throws.
     */
    private static DiscordPresence instance;
    private DiscordRichPresence presence;

    public DiscordPresence()
    {
        // Only Error is caught here; on one, the message is printed, instance stays null and later
        // updatePresence calls do nothing. An Exception is not caught and leaves the constructor.
        try
        {
            System.out.println("Initializing discord RPC");
            DiscordRPC.discordInitialize("YOUR_DISCORD_APPLICATION_ID", new DiscordEventHandlers(), true);

            presence = new DiscordRichPresence();
            // Epoch seconds, fixed at construction, so the elapsed time shown counts from startup
            // rather than from each refresh.
            presence.startTimestamp = System.currentTimeMillis() / 1000L;
            presence.details = "play.gameserver.example";

            presence.largeImageKey = "logo";
            presence.largeImageText = "Join now!";

            refreshPresence();

            // Runs callbacks every 500 ms until interrupted, then shuts RPC down from this thread.
            // The game's exit interrupts it and waits for the shutdown.
            Thread callbacks = new Thread(() ->
            {
                while (!Thread.currentThread().isInterrupted())
                {
                    DiscordRPC.discordRunCallbacks();

                    try
                    {
                        Thread.sleep(500);
                    }
                    catch (InterruptedException e)
                    {
                        DiscordRPC.discordShutdown();
                        break;
                    }
                }
            }, "RPC-Callback-Handler");
            callbacks.start();
            Runtime.getRuntime().addShutdownHook(new Thread(() ->
            {
                callbacks.interrupt();
                Uninterruptibles.joinUninterruptibly(callbacks);
            }));

            instance = this;
        }
        catch(Error e)
        {
            System.out.println("Failed to Initialize Discord RP");
            e.printStackTrace();
        }
    }
    
    /**
     * Exceptions from the refresh are printed rather than passed to the caller; Errors are not
     * caught.
     */
    public static void updatePresence()
    {
        if(instance != null && instance.presence != null) {
            try
            {
                instance.refreshPresence();
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    
    private void refreshPresence()
    {
        // Reset on every call so a minigame state from an earlier call does not linger; the
        // overlay checks below may replace it.
        this.presence.state = "Flan's Mod survival";

        if(MCBreakdownClient.inGame)
        {
            // Party numbers are parsed only when both calls return non-null; otherwise the last
            // values remain.
            if(Minecraft.func_71410_x() != null && Minecraft.func_71410_x().func_147104_D() != null)
            {
                try
                {
                    String populationInfo = Minecraft.func_71410_x().func_147104_D().field_78846_c;
                    // The size is the text before the "/" and the maximum the text after it, each
                    // less its two-character colour code. For example, "ab12cd/ef40" gives 12 of
                    // 40. If parsing fails, the previous party values are kept.
                    int online = Integer.parseInt(populationInfo.substring(2, populationInfo.indexOf("/") - 2));
                    this.presence.partyMax = Integer.parseInt(populationInfo.split("/")[1].substring(2));
                    this.presence.partySize = online;
                }
                catch (Exception ignored)
                {}

            }

            // The two overlay checks run in order, so the second assignment wins if both match.
            if(ZoneStatusHud.activeOverlay instanceof BfScoreboard)
            {
                this.presence.state = "BATTLEFIELD minigame";
            }
            if(ZoneStatusHud.activeOverlay instanceof Minimap)
            {
                this.presence.state = "BATTLE ROYALE minigame";
            }
        }
        else
        {
            // Out of game the party is cleared to 0 of 0.
            presence.partyMax = 0;
            presence.partySize = 0;
        }

        // Sends the whole object, so fields kept from earlier calls are sent again.
        DiscordRPC.discordUpdatePresence(this.presence);
    }
}
