package com.dalbenia.network;

import static com.dalbenia.network.Wire.list;
import static com.dalbenia.network.Wire.packet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;

import com.dalbenia.client.MCBreakdownClient;
import com.dalbenia.client.shop.Match;

import host.Launcher;

import org.junit.BeforeClass;
import org.junit.Test;

/** Jobs 9, 11, 14, 15, 21, 22: server messages that reach the HUD, one test a job. */
public class NetworkHudTest
{
	@BeforeClass
	public static void enter() throws Exception
	{
		Wire.boot();
		Launcher.act("connect");
		packet(0);
		// The HUD draws once it has something of its own to show.
		settings(10.0, "Welcome", 5);
	}

	static String settings(double money, String message, int level)
	{
		packet(1, money, message, "", level, level + 1, 300, 1, 5000, 3);
		return Launcher.act("tick") + Launcher.act("frame");
	}

	@Test
	public void job09ServerSwitchesTheModOn()
	{
		Launcher.act("disconnect");
		Launcher.act("connect");
		assertFalse(MCBreakdownClient.inGame);
		// In game, the presence shows the server's party.
		assertThat(packet(0), containsString("party"));
		assertTrue(MCBreakdownClient.inGame);
	}

	@Test
	public void job11SettingsReachTheZoneHud()
	{
		String shown = settings(1234.5, "Hello zone", 7);
		assertThat(shown, containsString("1,234.50"));
		assertThat(shown, containsString("#ffffff Hello zone"));
		assertThat(shown, containsString("#8c0000 7"));
	}

	@Test
	public void job14TextOverlayAddedAndRemovedById()
	{
		packet(7, 5, "Capture the flag", 0, 1.0f, (byte) -1, (byte) -1, 10, 20, 0xffffff, 0);
		Launcher.act("tick");
		assertThat(Launcher.act("frame"), containsString("[text] 10,20 #ffffff Capture the flag"));
		packet(7, 5, "", 0, 1.0f, (byte) -1, (byte) -1, 10, 20, 0xffffff, 0);
		Launcher.act("tick");
		assertFalse(Launcher.act("frame").contains("Capture the flag"));
	}

	@Test
	public void job15ItemPopup()
	{
		packet(26, 1, 0, 5, 1.0f, "Stone found", 0xff00ff);
		Launcher.act("tick");
		assertThat(Launcher.act("frame"), containsString("#ff00ff Stone found"));
	}

	@Test
	public void job21MinimapOfKind1()
	{
		packet(8, (byte) 1, 1830, 10, 0, 20, 5.0, 0.0, 5.0, 50.0, 10.0, 0.0, 10.0, 30.0, 3, 10, 0);
		Launcher.act("tick");
		String shown = Launcher.act("frame");
		assertThat(shown, containsString("01:31"));
		assertThat(shown, containsString("3/10 ALIVE"));
		packet(8, (byte) 0, 0);
		Launcher.act("tick");
		assertFalse(Launcher.act("frame").contains("ALIVE"));
	}

	@Test
	public void job22SessionBecomesCurrentWithItsFlags()
	{
		Launcher.act("at 0 64 0");
		packet(20, false, 10, 64, 10);
		Launcher.act("tick");
		assertNotNull(Match.current);
		// A battlefield round in 'C' mode: its flag A is labelled in the world at the session's
		// position, 14 blocks from the player at 0, 64, 0.
		packet(8, (byte) 10, 1830, "CHill.Red.Blue", list("3/10", "4/10", "01x"), list(), list("0xPlayer"), (short) 0, list(), false, list(), list());
		Launcher.act("tick");
		String shown = Launcher.act("frame");
		assertThat(shown, containsString("[A]"));
		assertThat(shown, containsString(" 14\n"));
		// An ended session leaves the current one.
		Packet20Handler current = Match.current;
		packet(20, true);
		Launcher.act("tick");
		assertEquals(current, Match.current);
	}
}
