/*
 * Drives the client's screens through the Game harness: packet stands in for server data, act
 * sends input or draws a frame, and tests match the frame's text lines. It covers the spawn choice
 * on death, the battlefield round HUD and scoreboard, mode 'C' flag parsing, the tutorial, the
 * code lock, the targeted screen, screens replaced or kept shut, and the low-health and engine
 * overlays. Tests share one client. alive therefore reconnects when needed, sends packet 0, stops
 * any tutorial, calls func_70606_j(20.0F) and closes the open screen before each test.
 */
package com.dalbenia.client.shop;

import static com.dalbenia.Game.act;
import static com.dalbenia.Game.assertHas;
import static com.dalbenia.Game.list;
import static com.dalbenia.Game.packet;
import static com.dalbenia.Game.sent;
import static com.dalbenia.Game.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dalbenia.network.RoundInfo;

import java.util.ArrayList;
import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreenResourcePacks;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Jobs 19, 20, 24, 28, 30, 31 and 32, and the battlefield's 'C' flag entries. */
public class ScreenJobsTest extends ShopTestBase
{
    static Minecraft mc;

    @BeforeClass
    public static void start() throws Exception
    {
        mc = Minecraft.func_71410_x();
        // money, message, zones, then level, next level, points, base bed, max money, ender chest mode
        packet(1, 1500.0, "", "", 4, 5, 10, 1, 100000, 1);
        // One tick lets the client take in the player data before any test runs.
        act("tick");
    }

    @Before
    public void alive()
    {
        // An earlier test can leave no player, so connect again before anything below touches it.
        if (mc.field_71439_g == null)
            act("connect");
        packet(0);
        // TutorialManager.instance is static; a tutorial left running would otherwise carry into
        // this test.
        if (TutorialManager.instance != null)
            TutorialManager.instance.stop();
        mc.field_71439_g.func_70606_j(20.0F);
        mc.func_147108_a(null);
    }

    /** A battlefield round of mode 'C' on map Hill, Red against Blue, 91.5 s left. */
    static void round()
    {
        // The data string starts with mode 'C', then map and team names split by dots. The entries
        // are two team counts followed by flag entries. 1830 ticks at 20 per second give 91.5 s,
        // drawn as 01:31.
        packet(8, (byte)10, 1830, "CHill.Red.Blue", list("3/10", "5/10", "02x", "11w"), list("1Bob"), list("0xPlayer", "0xAlice"), (short)0, list(), false, list(), list());
        act("tick");
    }

    @Test
    public void job19SpawnSelectionOnDeath()
    {
        assertHas(act("die"), "[screen] SpawnSelectionScreen");
        // three welcome pages, paged by clicks on the right third, then the choice with its info
        act("frame");
        // The three clicks on the right third page past the three welcome pages to the choice.
        for (int i = 0; i < 3; i++)
            act("click 400 120");
        assertHas(act("frame"), "Select your", "Safe zone:");
        // The click at 290,90 selects the PVP arena. The first choice charges nothing, so no
        // "Cost:" line is drawn.
        act("click 290 90");
        assertHas(act("frame"), "PVP arena:", "This place is extremely dangerous");
        assertFalse(act("frame").contains("Cost:"));
        assertHas(act("click 300 200"), sent("/spawn 1"));
        // the next death charges again; Enter sends the choice
        act("die");
        // The second death's choice is charged, so the cost shows in red.
        assertHas(act("frame"), "#ff0000 Cost: $20");
        assertHas(act("key 28"), sent("/spawn 1"));
        // a countdown from the server's alert time
        ZoneStatusHud.alertUntil = System.currentTimeMillis() + 5000;
        // alertUntil was just set 5 s ahead, which switches the screen to a countdown. Resetting
        // it to 0 afterwards keeps later deaths from showing it.
        assertHas(act("frame"), "deathScreen.title", "Spawning in : ");
        ZoneStatusHud.alertUntil = 0;
    }

    @Test
    public void job20BattlefieldRoundHud()
    {
        round();
        // the session's flags: B (not moving, so always shown) at 3, 64, 4 is labelled in the world with its distance
        packet(20, false, 10, 64, 10, 3, 64, 4);
        act("tick");
        String frame = act("frame");
        assertHas(frame, "#3adf00 Hill", "01:31", "#2e64fe Red", "3/10", "#fe2e2e Blue", "5/10", "[B]");
        // The regex requires the [B] label at -9,0, directly followed by its distance 4 at -3,10.
        assertTrue(frame, frame.matches("(?s).*\\[text\\] -9,0 #\\w+ \\[B\\]\n\\[text\\] -3,10 #\\w+ 4\n.*"));
        // Packet 21 gives two players, each as a name and four numbers. They only show while key
        // 15 is held, and the key is released after the check.
        packet(21, "Player", 60, 3, 1, 300, "Alice", 10, 5, 2, 500);
        act("tick");
        act("press 15");
        assertHas(act("frame"), "TEAM Red", "TEAM Blue", "#ffffff Alice", "#000000 Player", "#fee758 60", "#000000 300");
        act("release 15");
        // Alice and Bob come from different lists of round(), and once placed near the player they
        // are labelled in different colours.
        act("player Alice 3 64 0");
        act("player Bob 4 64 0");
        assertHas(act("frame"), "#62ff00 Alice", "#00a4ff Bob");
    }

    /** The rows of mode 'C': two team counts, then one flag per entry: team, direction + 1, 'w' to blink. */
    @Test
    public void flagEntriesOfModeCGiveTeamDirectionAndBlinking()
    {
        // RoundInfo is built directly rather than from a packet. Flags take labels A, B, C by
        // position: "02x" is team 0, direction 2 - 1 = 1, not blinking; "10w" is team 1, direction
        // -1, blinking; "21x" is team 2, direction 0.
        RoundInfo info = new RoundInfo();
        info.kind = 10;
        info.data = "CHill.Red.Blue";
        info.entries = new ArrayList<String>(Arrays.asList("3/10", "5/10", "02x", "10w", "21x"));
        info.teamEntries = new ArrayList<String>();
        info.playerNames = new ArrayList<String>();
        BfScoreboard board = new BfScoreboard(info);
        // "3/10" and "5/10" parse into current and max, so the first row's max is 10 and the
        // second's current is 5.
        assertEquals(10, ((TeamCountRow)board.rows.get(0)).max);
        assertEquals(5, ((TeamCountRow)board.rows.get(1)).current);
        String flags = "";
        for (Object row : board.rows.subList(2, 5))
        {
            FlagMarker flag = (FlagMarker)row;
            flags += flag.label + "" + flag.team + flag.direction + flag.blinking + " ";
        }
        assertEquals("A01false B1-1true C20false ", flags);
    }

    @Test
    public void job24TutorialStepsAndEnd()
    {
        assertHas(act("chat #tutorial"), "[sound] mcb:music.tutorial");
        assertHas(act("tick"), "[screen] TutorialScreen");
        assertHas(act("frame"), "#ff0000 WELCOME TO IRONVALE!");
        // a camera path from a small positive to a small negative yaw turns through 0
        new CameraPath(TutorialManager.instance, 0, 0, 0, 5, 0, 0, 0, 0, -5, 0).apply(0.5f);
        // Halfway from 5 to -5 is 0; taking the yaw modulo 360 also accepts a whole turn.
        assertEquals(0.0F, TutorialManager.instance.guideEntity.field_70177_z % 360F, 0.01F);
        // a skip needs more than 10 ticks in the step
        act("click 10 10");
        // That click came before 10 ticks had passed in the step, so the step has not advanced;
        // after 11 ticks the next click does.
        assertFalse(act("frame").contains("This is the spawn safezone:"));
        act("tick 11");
        act("click 10 10");
        assertHas(act("frame"), "#3489f7 This is the spawn safezone:", "#ff4444 But watch out: As soon as you leave the safezone you can be killed!");
        // Steps 1 to 9 each wait 11 ticks before key 57 advances, so every press passes the skip
        // rule.
        for (int step = 1; step < 10; step++)
        {
            act("tick 11");
            act("key 57");
            if (step == 6)
                assertHas(act("frame"), "#5ff531 You can find the links on signs at spawn!");
        }
        assertHas(act("frame"), "Have fun playing!");
        act("tick 11");
        // Ending the last step stops the music. The next tick closes the screen, clears the static
        // instance, and makes func_175606_aa return the player again.
        assertHas(act("key 57"), "[sound] stop mcb:music.tutorial");
        assertHas(act("tick"), "[screen] none");
        assertNull(TutorialManager.instance);
        assertSame(mc.field_71439_g, mc.func_175606_aa());
    }

    @Test
    public void job28CodeLockByChatAndByHoldingTheKey()
    {
        assertHas(act("chat #codelock open"), "[screen] CodeLock");
        assertHas(act("frame"), "ENTER PIN:");
        type("1204");
        // Enter sends the typed PIN with the open command and closes the screen.
        assertHas(act("key 28"), "[command] /codelock open 1204", "[screen] none");
        act("chat #codelock open");
        assertHas(act("chat #codelock close"), "[screen] none");
        // the lock key: held past 20 ticks it unlocks
        act("press 22");
        // Holding key 22 for 20 ticks opens nothing; two more ticks pass the 20-tick limit and
        // open the lock screen in unlock mode.
        assertFalse(act("tick 20").contains("CodeLock"));
        assertHas(act("tick 2"), "[screen] CodeLock");
        act("release 22");
        assertHas(act("frame"), "UNLOCK - ENTER PIN:");
        type("9999");
        assertHas(act("key 28"), "[command] /codelock unlock 9999");
    }

    @Test
    public void job30TargetedScreenOpenedThenUpdated()
    {
        // Mode byte 0 opens the screen with its texts; mode 1 only updates the value, so the first
        // texts stay drawn beside 42.
        packet(9, (byte)0, "Lockpicking", "Hold still", 0);
        assertHas(act("tick"), "[screen] TargetedScreen");
        packet(9, (byte)1, "", "", 42);
        act("tick");
        assertHas(act("frame"), "Lockpicking", "Hold still", "42");
    }

    @Test
    public void job31ScreensReplacedOrHeldShut()
    {
        assertHas(act("open container.enderchest 27"), "[screen] EnderChestGui");
        // ender chest mode 1: the second and third rows are locked
        String frame = act("frame");
        // Splitting on "Locked" yields one more part than there are labels: the two locked rows of
        // ender chest mode 1 from start's packet.
        assertEquals(2, frame.split("Locked").length - 1);
        // Opening the resource packs screen shows a replacement that draws the mod's notice about
        // packs.
        mc.func_147108_a(new GuiScreenResourcePacks(null));
        assertHas(act("frame"), "Packs that change the GUI, armor or effect textures of the mod");
        // during a battlefield round the inventory stays shut
        round();
        // Inside a round, neither the inventory key nor opening a chest may show a screen.
        act("key 1");
        act("press 18");
        assertFalse(act("tick").contains("GuiInventory"));
        act("release 18");
        assertFalse(act("open Chest 27").contains("[screen]"));
        // the kick reason is wrapped to the screen (427 wide, less 50), the buttons below it
        assertHas(act("disconnect You have been kicked from the server for spamming the chat after two warnings"), "[screen] DisconnectedScreen");
        // The wrap width is 427 - 50 = 377 px, so the reason breaks after "chat", each line
        // centred.
        assertHas(act("frame"), "disconnect.lost", "39,110 #ffffff You have been kicked from the server for spamming the chat\n",
                "159,119 #ffffff after two warnings", "Reconnect");
        act("click 150 150");
        // After the Reconnect click, the player's field_71093_bK is 0.
        assertEquals(0, mc.field_71439_g.field_71093_bK);
    }

    @Test
    public void job32LowHealthOverlayAndEngineHud()
    {
        act("use flansmod:largeElectricEngine");
        // Using the engine with no batteries shows the count 0 in red.
        assertHas(act("frame"), "#ff5555 Batteries: 0");
        // a dark red quad over the whole screen, darker the lower the health
        act("health 6");
        // At health 6 the quad covers the full 427×240 screen in #500000 at 0.08.
        assertHas(act("frame"), "[quad] 0,0 427,240 #500000 0.08");
    }
}
