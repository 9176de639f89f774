package com.dalbenia.client;

import static com.dalbenia.network.Wire.packet;
import static host.Launcher.act;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dalbenia.client.shop.ModScreen;
import com.dalbenia.client.shop.TutorialManager;
import com.dalbenia.network.Wire;
import com.flansmod.client.ClientRenderHooks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.KeyBinding;

import org.junit.BeforeClass;
import org.junit.Test;

/** Jobs 6, 7, 8, 10, 12, 13, 26 and 29 of jobs.md, started through the launcher. */
public class ClientJobsTest
{
    /** Spawn radius 10000, a safezone from -20 to 20 around spawn, the warzone's center 0,64,0, base chunk 5,5. */
    static final String ZONES = "10000%-20,0,-20,20,255,20%0;64;0%5,5";
    static File game;

    @BeforeClass
    public static void start() throws IOException
    {
        game = Wire.boot();
        join(7);
    }

    /** Joins the server, which switches the mod on and sends the player's settings with that many points. */
    static void join(int points)
    {
        act("connect");
        packet(0);
        packet(1, 1234.5, "ff0000\u00c2\u00a7Hello", ZONES, 3, 4, points, 0, 5000, 3);
        act("tick");
    }

    @Test
    public void resourcePackWithProtectedFolderStopsTheReload() throws IOException
    {
        File pack = new File(game, "resourcepacks/pack.zip");
        pack.getParentFile().mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(pack)))
        {
            zip.putNextEntry(new ZipEntry("assets/flansmod/gui/"));
        }
        TextureManager textures = Minecraft.func_71410_x().field_71446_o;
        try
        {
            act("reload");
            fail("the reload went on");
        }
        catch (RuntimeException e)
        {
            assertEquals("Illegal resourcepack detected. Please remove it in order to play.", e.getMessage());
        }
        finally
        {
            pack.delete();
            Minecraft.func_71410_x().field_71446_o = textures;
        }
    }

    @Test
    public void discordPresenceFollowsTheGame()
    {
        join(9);
        assertTrue(act("tick 40").contains("[discord] play.gameserver.example | Flan's Mod survival party 9/100\n"));
        packet(8, (byte) 1, 600, 0, 64, 0, 0.0, 0.0, 0.0, 500.0, 0.0, 0.0, 0.0, 200.0, 10, 20, 0);
        assertTrue(act("tick 40").contains("[discord] play.gameserver.example | BATTLE ROYALE minigame party 9/100\n"));
        packet(8, (byte) 0, 0);
        assertTrue(act("disconnect").contains("[discord] play.gameserver.example | Flan's Mod survival\n"));
        join(7);
    }

    @Test
    public void journeyMapWaypoints()
    {
        act("at 0.5 64 0.5");
        assertFalse(act("die").contains("[waypoint]"));
        act("at 3000 64 0");
        assertTrue(act("die").contains("[waypoint] added Death 3000,64,0\n"));
        assertEquals("[waypoint] added Mission 100,64,-50\n", packet(12, (byte) 0, 100, 64, -50));
        assertEquals("", packet(12, (byte) 0, 101, 64, -50));
        assertEquals("", packet(12, (byte) 2));
        assertEquals("[waypoint] removed Mission\n", packet(12, (byte) 1));
        assertEquals("[waypoint] removed Death\n", packet(12, (byte) 3));
        join(7);
    }

    @Test
    public void serverChatCommands()
    {
        assertEquals("[screen] CodeLock\n", act("chat #codelock open"));
        assertEquals("[screen] none\n", act("chat #codelock close"));
        assertEquals("[sound] mcb:music.tutorial\n", act("chat #tutorial"));
        TutorialManager.instance = null;
        assertEquals("[sound] stop mcb:music.tutorial\n[sound] http://music.example/a.ogg\n", act("chat #playmusic http://music.example/a.ogg"));
        act("chat #settings 6 5");
        assertEquals("", act("frame"));
        assertEquals("", act("chat \u00c2\u00a73 \u00c2\u00a76 \u00c2\u00a73 \u00c2\u00a76 \u00c2\u00a73 \u00c2\u00a76 hidden"));
        assertEquals("[chat] \u00a7cRed \u00a7cwords \u00a7cand http://site.example/page \u00a7cmore \n",
                act("chat \u00a7cRed words and link:http://site.example/page more"));
        assertEquals("[screen] GuiConfirmOpenLink\n", act("chat #url https://site.example/x"));
        assertTrue(act("click 100 145").endsWith("[screen] none\n"));
        ClientOverlays.hideHudFor(0);
        act("frame");
    }

    @Test
    public void zoneHud() throws InterruptedException
    {
        act("at 0.5 64 0.5");
        ModConfig.hudMode = 0;
        String frame = act("frame");
        assertTrue(frame.contains("#01df01 Safezone\n"));
        assertTrue(frame.contains("#f7ff00 1,234.50\n"));
        assertTrue(frame.contains("#8c0000 3\n"));
        assertTrue(frame.contains("#ff0000 Hello\n"));
        act("chat #settings 1");
        act("chat #settings 1");
        assertTrue(act("frame").contains("#f7ff00 $: 1,234.50\n"));
        act("at 20000 64 0");
        frame = act("frame");
        assertTrue(frame.contains("[chat] \u00a7cWarning: You are entering the contaminated area!"));
        assertTrue(frame.contains("#330000 Outback\n"));
        assertFalse(act("frame").contains("Warning"));
        join(7);
        Thread.sleep(1100);
        act("tick");
        assertTrue(act("frame").contains(" #ff6666 1."));
        ModConfig.hudMode = 0;
    }

    @Test
    public void safezoneRules() throws InterruptedException
    {
        act("connect");
        packet(0);
        act("chat #settings 2 500");
        assertTrue(act("tick").contains("[gamemode] adventure\n"));
        Thread.sleep(1500);
        assertTrue(act("tick").contains("[gamemode] survival\n"));
        act("chat #settings 3 0");
        packet(6, 0.0F, true, 5);
        assertTrue(act("tick 2").contains("[screen] ModScreen\n"));
        assertTrue(act("frame").contains(" #01df01 Entering the safezone\n"));
        assertEquals(0.0F, ClientOverlays.speedLag, 0.0F);
        act("chat #settings 2 2000");
        act("chat #settings 3 1");
        ModScreen.safezoneUntil = 0;
        join(7);
    }

    @Test
    public void nameTagsOfOtherPlayers()
    {
        act("at 0.5 64 0.5");
        packet(14, "Bob".hashCode(), 0xFF0000, "Eve".hashCode(), -1, "Ann".hashCode(), 0x00FF01);
        act("player Bob 100 64 0");
        act("player Eve 3 64 0");
        act("player Ann 100 64 0");
        String frame = act("frame");
        assertTrue(frame.contains(" #ff0000 Bob\n"));
        assertFalse(frame.contains("Eve"));
        assertFalse(frame.contains("Ann"));
        act("player Ann 30 64 0");
        assertTrue(act("frame").contains(" #00ff01 Ann\n"));
        ClientRenderHooks.cinemaMode = true;
        assertFalse(act("frame").contains("Bob"));
        ClientRenderHooks.cinemaMode = false;
        join(7);
    }

    @Test
    public void keyBindings() throws ReflectiveOperationException
    {
        assertEquals("[command] /f c f\n", act("press 33"));
        act("release 33");
        assertEquals("[command] /tablet\n", act("press 24"));
        act("release 24");
        bind(MCBreakdownClient.allyChatKey, 30);
        assertEquals("[command] /f c a\n", act("press 30"));
        act("release 30");
        bind(MCBreakdownClient.deathFeedKey, 32);
        assertEquals("[command] /deathfeed\n", act("press 32"));
        act("release 32");
        bind(MCBreakdownClient.cinematicKey, 46);
        act("press 46");
        act("release 46");
        assertTrue(ClientRenderHooks.cinemaMode);
        act("press 46");
        act("release 46");
        assertFalse(ClientRenderHooks.cinemaMode);
        act("press 22");
        act("tick 22");
        assertTrue(act("frame").contains("UNLOCK - ENTER PIN:"));
        act("release 22");
        act("key 1");
    }

    /** The player assigns a key to a binding that has none by default. */
    private static void bind(KeyBinding key, int code) throws ReflectiveOperationException
    {
        Field keyCode = KeyBinding.class.getDeclaredField("keyCode");
        keyCode.setAccessible(true);
        keyCode.setInt(key, code);
    }
}
