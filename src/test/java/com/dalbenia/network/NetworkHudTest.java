package com.dalbenia.network;

import static com.dalbenia.Game.act;
import static com.dalbenia.Game.assertHas;
import static com.dalbenia.Game.packet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalbenia.Game;
import com.dalbenia.client.MCBreakdownClient;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Jobs 9, 11, 14, 15, 21, 22: server messages that reach the HUD, one test a job. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class NetworkHudTest
{
	@BeforeClass
	public static void enter() throws Exception
	{
		Game.boot();
		Game.connect();
		// The HUD draws once it has something of its own to show.
		settings(10.0, "Welcome", 5);
	}

	static String settings(double money, String message, int level)
	{
		packet(1, money, message, "", level, level + 1, 300, 1, 5000, 3);
		return act("tick") + act("frame");
	}

	/** A battle royale round (kind 1): 91.5 s left, 3 of 10 alive. */
	static void minimap()
	{
		packet(8, (byte) 1, 1830, 10, 0, 20, 5.0, 0.0, 5.0, 50.0, 10.0, 0.0, 10.0, 30.0, 3, 10, 0);
		act("tick");
	}

	@Test
	public void job09ServerSwitchesTheModOn()
	{
		act("disconnect");
		act("connect");
		assertFalse(MCBreakdownClient.inGame);
		// In game, the presence shows the server's party.
		assertHas(packet(0), "party");
		assertTrue(MCBreakdownClient.inGame);
	}

	@Test
	public void job11SettingsReachTheZoneHud()
	{
		assertHas(settings(1234.5, "Hello zone", 7), "1,234.50", "#ffffff Hello zone", "#8c0000 7");
		// ender chest mode 2: of the ender chest's three rows the third is locked
		packet(1, 1234.5, "Hello zone", "", 7, 8, 300, 1, 5000, 2);
		act("tick");
		assertHas(act("open container.enderchest 27"), "[screen] EnderChestGui");
		assertEquals(1, act("frame").split("Locked").length - 1);
		act("key 1");
	}

	@Test
	public void job14TextOverlayAddedAndRemovedById()
	{
		packet(7, 5, "Capture the flag", 0, 1.0f, (byte) -1, (byte) -1, 10, 20, 0xffffff, 0);
		act("tick");
		assertHas(act("frame"), "[text] 10,20 #ffffff Capture the flag");
		packet(7, 5, "", 0, 1.0f, (byte) -1, (byte) -1, 10, 20, 0xffffff, 0);
		act("tick");
		assertFalse(act("frame").contains("Capture the flag"));
		// removing a pinned id that is not shown (expired) leaves the info bar
		packet(7, -3, "", 0, 1.0f, (byte) -1, (byte) -1, 10, 20, 0xffffff, 0);
		act("tick");
		assertHas(act("frame"), "1,234.50");
	}

	@Test
	public void job15ItemPopup()
	{
		packet(26, 1, 0, 5, 1.0f, "Stone found", 0xff00ff);
		act("tick");
		assertHas(act("frame"), "#ff00ff Stone found");
	}

	@Test
	public void job21MinimapOfKind1ClearedByKind0()
	{
		minimap();
		assertHas(act("frame"), "01:31", "3/10 ALIVE");
		packet(8, (byte) 0, 0);
		act("tick");
		assertFalse(act("frame").contains("ALIVE"));
	}

	/** Runs last (by name): the player dies. */
	@Test
	public void job22DeathInDimension3WithASessionOpensTheMatchScreen()
	{
		act("dim 3");
		packet(20, false, 10, 64, 10);
		minimap();
		assertHas(act("die"), "[screen] Match");
	}
}
