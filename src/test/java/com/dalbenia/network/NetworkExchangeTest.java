package com.dalbenia.network;

import static com.dalbenia.Game.act;
import static com.dalbenia.Game.assertHas;
import static com.dalbenia.Game.packet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalbenia.Game;
import com.dalbenia.client.ModConfig;
import com.flansmod.client.gui.GuiDriveableController;
import com.flansmod.client.gui.GuiDriveableController.RadarPos;
import com.google.common.io.BaseEncoding;

import java.io.ByteArrayInputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.shader.Framebuffer;

import org.apache.commons.io.IOUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Jobs 23, 25, 27, 33, 34: server messages the client answers or acts on, one test a job. */
public class NetworkExchangeTest
{
	@BeforeClass
	public static void enter() throws Exception
	{
		Game.boot("mods/a.jar", "hello\n", "Flan/pack/vehicles/jeep.txt", "ShortName jeep\nHasRadar true\nSeat\n", "resourcepacks/blue/pack.mcmeta", "{}");
		// The title screen's agreement: its buttons wait 20 ticks, then Agree.
		act("tick 22");
		act("click 120 145");
		Game.connect();
		// no adventure lock after joining: its screen would cover the vehicle's
		act("chat #settings 2 0");
	}

	@AfterClass
	public static void leave()
	{
		act("chat #settings 2 2000");
	}

	/** The entity id the launcher printed for an entity it made. */
	static int id(String printed)
	{
		return Integer.parseInt(printed.trim().substring(printed.trim().lastIndexOf(' ') + 1));
	}

	@Test
	public void job23WaypointListOpensTheScan()
	{
		packet(27, 120, 1, 2, 3, 0.5f);
		// The scan asks the server on its first scanning tick, with an empty list.
		assertHas(act("tick"), "[screen] XRayScanGui", "[to server] 28 00000000");
		Minecraft.func_71410_x().func_147108_a(null);
	}

	@Test
	public void job25RadarPositionsUpdatedInARadarVehicle()
	{
		act("at 0 64 0");
		assertHas(act("use flansmod:jeep"), "[ride] EntitySeat", "[entity] EntityVehicle ");
		packet(13, (byte) 1, (byte) 1, id(act("player Dave 25 64 0")), 25, 64, 0);
		assertHas(act("tick"), "[screen] GuiDriveableController");
		// The vehicle itself is put first, at the radar's centre; Dave 25 blocks away is 5 units from it.
		assertHas(act("frame"), "[text] 213,120 #ffffff +", "[text] 213,115 #55ff55 +");
		act("player Dave 0 64 10");
		act("tick");
		assertHas(act("frame"), "[text] 215,120 #55ff55 +");
		// updated before the zones load, Dave then enters a safe zone away from the player's
		packet(1, 0.0, "", "10000%100,0,-10,120,255,10%0;64;0", 1, 2, 0, 0, 5000, 3);
		act("player Dave 110 64 0");
		act("tick 2");
		assertEquals(2, ((RadarPos) GuiDriveableController.positions.get(1)).status);
	}

	@Test
	public void job27TeleportRequestMountsTheTarget()
	{
		// on foot, newly joined
		Game.connect();
		packet(17, id(act("player Bob 3 64 3")), 100);
		assertHas(act("tick"), "[ride] Bob");
		assertNull(TeleportRequest.pending);
	}

	@Test
	public void job33AntiCheatReportAnswersTheServer() throws Exception
	{
		String sent = packet(2);
		Matcher m = Pattern.compile("\\[to server\\] 3 ([0-9a-f]+)").matcher(sent);
		assertTrue(sent, m.find());
		String report = IOUtils.toString(new GZIPInputStream(new ByteArrayInputStream(BaseEncoding.base16().lowerCase().decode(m.group(1)))), "UTF-8");
		assertTrue(report, report.startsWith("/mods/a.jar:f572d396fae9206628714fb2ce00f72e94f2258f\n/Flan/pack/vehicles/jeep.txt:"));
		assertHas(report, "/resourcepacks/blue/pack.mcmeta:bf21a9e8fbc5a3846fb05b4fa0859e0917b2202f\n");
	}

	@Test
	public void noReportBeforeTheAgreement()
	{
		ModConfig.confirmedAnticheat = false;
		try
		{
			assertFalse(packet(2).contains("[to server]"));
		}
		finally
		{
			ModConfig.confirmedAnticheat = true;
		}
	}

	@Test
	public void job34ScreenshotRequestAnsweredWithAPng()
	{
		packet(22);
		// The PNG signature, then the header of an 854 x 480 image.
		assertHas(act("tick"), "[to server] 23 89504e470d0a1a0a0000000d4948445200000356000001e0");
		// a 4096 x 4096 frame makes a PNG past the 32767 bytes a message holds: it goes at 2048 x 2048
		Framebuffer fb = Minecraft.func_71410_x().func_147110_a();
		fb.field_147621_c = fb.field_147618_d = 4096;
		packet(22);
		try
		{
			assertHas(act("tick"), "[to server] 23 89504e470d0a1a0a0000000d494844520000080000000800");
		}
		finally
		{
			fb.field_147621_c = 854;
			fb.field_147618_d = 480;
		}
	}
}
