/*
 * One client is booted once for the whole class and joined with 7 points; every test drives it
 * through Game.act and Game.packet and checks the lines it prints. The tests share that client, so
 * those that change settings, position or static flags put them back, and most end with join(7) so
 * the next test starts from the same settings.
 */
package com.dalbenia.client;

import static com.dalbenia.Game.act;
import static com.dalbenia.Game.assertHas;
import static com.dalbenia.Game.packet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dalbenia.Game;
import com.dalbenia.client.shop.ModScreen;
import com.dalbenia.network.startup.Startup;
import com.flansmod.client.ClientRenderHooks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.fml.common.network.NetworkRegistry;

import org.apache.commons.io.FileUtils;
import org.lwjgl.opengl.Display;
import org.junit.BeforeClass;
import org.junit.Test;

/** Jobs 1, 6, 7, 8, 10, 12, 13, 26 and 29 of jobs.md, started through the launcher. */
public class ClientJobsTest
{
    /** Spawn radius 10000, a safezone from -20 to 20 around spawn, the warzone's center 0,64,0, base chunk 5,5. */
    static final String ZONES = "10000%-20,0,-20,20,255,20%0;64;0%5,5";
    /**
     * Set by start; job01 reads the written config from it and job06 puts a resource pack into it.
     */
    static File game;

    /**
     * The options file binds keys 30, 32 and 46 to the ally chat, death feed and cinematic
     * bindings, which job29 then presses by those codes.
     */
    @BeforeClass
    public static void start() throws IOException
    {
        // keys the player assigns to the bindings that have none by default
        game = Game.boot("options.txt", "key_Ally chat:30\nkey_Display death feed:32\nkey_Cinematic mode:46\n");
        join(7);
    }

    /** Joins the server, which switches the mod on and sends the player's settings with that many points. */
    static void join(int points)
    {
        Game.connect();
        // Fields in order: a Double shown as 1,234.50 in job12, a colored text checked there as
        // #ff0000 Hello, the zone string, then six ints with points third.
        packet(1, 1234.5, "ff0000\u00c2\u00a7Hello", ZONES, 3, 4, points, 0, 5000, 3);
        act("tick");
    }

    /** A private field of the host (static when the owner is a class). */
    static Object get(Object owner, String name) throws ReflectiveOperationException
    {
        // getDeclaredField sees only fields declared by that exact class, not inherited ones.
        Field f = (owner instanceof Class ? (Class<?>) owner : owner.getClass()).getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void job01StartLoadsTheMod() throws Exception
    {
        Minecraft mc = Minecraft.func_71410_x();
        assertEquals("Minecraft Breakdown", Display.getTitle());
        // The "mcb" channel must hold 29 registered messages.
        assertEquals(29, ((Map<?, ?>) get(NetworkRegistry.INSTANCE.channel("mcb"), "messages")).size());
        assertTrue(Arrays.asList(mc.field_71474_y.field_74324_K).containsAll(Arrays.asList(MCBreakdownClient.lockKey, MCBreakdownClient.factionChatKey,
                MCBreakdownClient.allyChatKey, MCBreakdownClient.supportTabletKey, MCBreakdownClient.deathFeedKey, MCBreakdownClient.cinematicKey)));
        assertHas(FileUtils.readFileToString(new File(game, "config/mcbClient.cfg")), "enableMainMenu=true");
        assertNotNull(Startup.instance);
        // Dimension 3 must be registered with the value 3.
        assertEquals(3, ((Map<?, ?>) get(DimensionManager.class, "dimensions")).get(3));
        assertTrue(get(mc, "field_147126_aw") instanceof CustomMusicTicker);
        // Every player renderer must use SkinModel.
        for (Object render : ((Map<?, ?>) get(mc.func_175598_ae(), "field_178636_l")).values())
            assertTrue(((RenderPlayer) render).func_177087_b() instanceof SkinModel);
        assertTrue(((List<?>) get(mc.func_110442_L(), "reloadListeners")).get(0) instanceof MCBreakdownClient);
        assertHas(Game.log.toString(), "[discord] play.gameserver.example | Flan's Mod survival\n");
    }

    @Test
    public void job06ResourcePackWithProtectedFolderStopsTheReload() throws IOException
    {
        // the folder's own entry, or only a file under it
        for (String entry : new String[] {"assets/flansmod/gui/", "assets/mcb/gui/logo.png"})
        {
            // The pack is rewritten each pass with a single empty entry; the reload must reject it
            // either way.
            File pack = new File(game, "resourcepacks/pack.zip");
            pack.getParentFile().mkdirs();
            try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(pack)))
            {
                zip.putNextEntry(new ZipEntry(entry));
            }
            // The texture manager is saved and put back in finally, whatever the failed reload
            // left in that field.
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
                // Deleting the pack keeps reloads in other tests from failing.
                pack.delete();
                Minecraft.func_71410_x().field_71446_o = textures;
            }
        }
    }

    @Test
    public void job07DiscordPresenceFollowsTheGame()
    {
        // the party: the server's players online of its most players
        act("connect 12/60");
        // packet 0 switches the mod on and the presence gains the 12/60 party.
        assertHas(packet(0), "[discord] play.gameserver.example | Flan's Mod survival party 12/60\n");
        act("tick");
        // A kind-1 RoundInfo: byte, time 600, origin ints, the doubles and the three count ints,
        // 93 bytes in all.
        packet(8, (byte) 1, 600, 0, 64, 0, 0.0, 0.0, 0.0, 500.0, 0.0, 0.0, 0.0, 200.0, 10, 20, 0);
        // After 40 ticks the presence shows the minigame.
        assertHas(act("tick 40"), "[discord] play.gameserver.example | BATTLE ROYALE minigame party 12/60\n");
        // Kind 0 carries only kind and time, 5 bytes.
        packet(8, (byte) 0, 0);
        assertHas(act("disconnect"), "[discord] play.gameserver.example | Flan's Mod survival\n");
        join(7);
    }

    @Test
    public void job08JourneyMapWaypoints()
    {
        act("at 0.5 64 0.5");
        // A death at spawn adds no waypoint; at 3000 and 3001 each death adds one.
        assertFalse(act("die").contains("[waypoint]"));
        act("at 3000 64 0");
        assertHas(act("die"), "[waypoint] added Death 3000,64,0\n");
        act("at 3001 64 0");
        assertHas(act("die"), "[waypoint] added Death 3001,64,0\n");
        // Kind 0 with coordinates adds the mission waypoint; a second one while it exists prints
        // nothing.
        assertEquals("[waypoint] added Mission 100,64,-50\n", packet(12, (byte) 0, 100, 64, -50));
        assertEquals("", packet(12, (byte) 0, 101, 64, -50));
        // Kind 2 prints nothing, kind 1 removes the mission and kind 3 removes both death
        // waypoints.
        assertEquals("", packet(12, (byte) 2));
        assertEquals("[waypoint] removed Mission\n", packet(12, (byte) 1));
        assertEquals("[waypoint] removed Death\n[waypoint] removed Death\n", packet(12, (byte) 3));
        join(7);
    }

    /** #codelock and #tutorial: the tests of jobs 28 and 24. */
    @Test
    public void job10ServerChatCommands()
    {
        assertHas(act("chat #playmusic http://music.example/a.ogg"), "[sound] http://music.example/a.ogg\n");
        // With these settings a frame prints nothing.
        act("chat #settings 6 5");
        assertEquals("", act("frame"));
        ClientOverlays.hideHudFor(0);
        // This chat line prints nothing at all.
        assertEquals("", act("chat \u00c2\u00a73 \u00c2\u00a76 \u00c2\u00a73 \u00c2\u00a76 \u00c2\u00a73 \u00c2\u00a76 hidden"));
        // Each word gets the color code again, and the link: prefix is dropped in front of the
        // address.
        assertEquals("[chat] \u00a7cRed \u00a7cwords \u00a7cand http://site.example/page \u00a7cmore \n",
                act("chat \u00a7cRed words and link:http://site.example/page more"));
        assertEquals("[screen] GuiConfirmOpenLink\n", act("chat #url https://site.example/x"));
        // Clicking at 100, 145 closes the confirm screen.
        assertTrue(act("click 100 145").endsWith("[screen] none\n"));
    }

    @Test
    public void job12ZoneHud() throws InterruptedException
    {
        act("at 0.5 64 0.5");
        // hudMode 0 selects the HUD whose lines are checked here; it is set back at the end.
        ModConfig.hudMode = 0;
        assertHas(act("frame"), "#01df01 Safezone\n", "#f7ff00 1,234.50\n", "#8c0000 3\n", "#ff0000 Hello\n");
        // Two #settings 1 commands leave the money line in its "$: " form.
        act("chat #settings 1");
        act("chat #settings 1");
        assertHas(act("frame"), "#f7ff00 $: 1,234.50\n");
        // 20000 lies outside the spawn radius 10000 of ZONES: one warning, on the first frame
        // only, and the Outback label.
        act("at 20000 64 0");
        assertHas(act("frame"), "[chat] \u00a7cWarning: You are entering the contaminated area!", "#330000 Outback\n");
        assertFalse(act("frame").contains("Warning"));
        // the adventure indicator: seconds since joining
        join(7);
        // After rejoining, waiting over a second makes the indicator read 1 and a fraction.
        Thread.sleep(1100);
        act("tick");
        assertHas(act("frame"), " #ff6666 1.");
        ModConfig.hudMode = 0;
    }

    @Test
    public void job13SafezoneRules() throws InterruptedException
    {
        // Connects without join, so the settings packet 1 is not sent again.
        Game.connect();
        act("chat #settings 2 500");
        assertHas(act("tick"), "[gamemode] adventure\n");
        // The wait outlasts the 500 given to #settings 2, after which the game mode is survival
        // again.
        Thread.sleep(1500);
        assertHas(act("tick"), "[gamemode] survival\n");
        // looking at the ground: no block placed in the safezone, one outside
        act("mouse 0 -400");
        // Placing stone inside the -20 to 20 safezone prints nothing; at 3000 it is placed.
        assertEquals("", act("use stone"));
        act("at 3000 64 0");
        assertHas(act("use stone"), "[sound] place ");
        act("at 0.5 64 0.5");
        act("chat #settings 3 0");
        // Speed 0.0, flag true, 5 seconds: 9 bytes; two ticks open ModScreen and the speed lag
        // stays 0.
        packet(6, 0.0F, true, 5);
        assertHas(act("tick 2"), "[screen] ModScreen\n");
        assertHas(act("frame"), " #01df01 Entering the safezone\n");
        assertEquals(0.0F, ClientOverlays.speedLag, 0.0F);
        // Settings and ModScreen.safezoneUntil are restored for the other tests.
        act("chat #settings 2 2000");
        act("chat #settings 3 1");
        ModScreen.safezoneUntil = 0;
        join(7);
    }

    @Test
    public void job26NameTagsOfOtherPlayers()
    {
        act("at 0.5 64 0.5");
        // Pairs of a name's hashCode and a color int; -1 is the second player's color.
        packet(14, "Bob".hashCode(), 0xFF0000, "Eve".hashCode(), -1, "Ann".hashCode(), 0x00FF01);
        act("player Bob 100 64 0");
        act("player Eve 3 64 0");
        act("player Ann 100 64 0");
        // Only the first player's tag shows; the one with -1 is hidden even 3 blocks away, and the
        // third shows once moved to 30.
        String frame = act("frame");
        assertHas(frame, " #ff0000 Bob\n");
        assertFalse(frame.contains("Eve"));
        assertFalse(frame.contains("Ann"));
        act("player Ann 30 64 0");
        assertHas(act("frame"), " #00ff01 Ann\n");
        // Cinema mode hides the tags.
        ClientRenderHooks.cinemaMode = true;
        assertFalse(act("frame").contains("Bob"));
        ClientRenderHooks.cinemaMode = false;
        join(7);
    }

    /** The lock key: the test of job 28. */
    @Test
    public void job29KeyBindings()
    {
        // Key code and the command its press must print.
        String[][] commands = { { "33", "/f c f" }, { "24", "/tablet" }, { "30", "/f c a" }, { "32", "/deathfeed" } };
        for (String[] key : commands)
        {
            assertEquals("[command] " + key[1] + "\n", act("press " + key[0]));
            act("release " + key[0]);
        }
        // Key 46 toggles cinema mode on each press.
        act("press 46");
        act("release 46");
        assertTrue(ClientRenderHooks.cinemaMode);
        act("press 46");
        act("release 46");
        assertFalse(ClientRenderHooks.cinemaMode);
        // a press made while the mod is off is taken, not replayed once the server switches it on
        act("connect");
        act("press 33");
        act("release 33");
        packet(0);
        // Only key 30's command prints here, so the earlier press of 33 was not replayed.
        assertEquals("[command] /f c a\n", act("press 30"));
        act("release 30");
        join(7);
    }
}
