/*
 * Checks client-side rules on one booted and connected game. It covers the zone type ZoneStatusHud
 * reports after "at" moves the player, how a seated vehicle's safezone counter and box change that
 * type, and how loadZones reads its '%'-separated string. It also covers whether a right-click
 * with an item is cancelled, and how "#settings" changes ModConfig. loadZones replaces static
 * lists that every test shares. That is why each zone test reloads ClientJobsTest.ZONES first
 * instead of trusting what the previous test left behind.
 */
package com.dalbenia.client;

import static com.dalbenia.Game.act;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalbenia.client.shop.ZoneStatusHud;
import com.dalbenia.Game;
import com.flansmod.common.driveables.EntityDriveable;

import java.io.IOException;
import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import org.junit.BeforeClass;
import org.junit.Test;

/** The rules the zone HUD, the safezone and the #settings command rest on. */
public class ClientRulesTest
{
    /**
     * Runs once for the class, so every test shares the same client, player and ModConfig values.
     */
    @BeforeClass
    public static void start() throws IOException
    {
        Game.boot();
        Game.connect();
    }

    /**
     * The player always stands at height 64; the result depends on whatever loadZones loaded last.
     */
    private static int typeAt(double x, double z)
    {
        act("at " + x + " 64 " + z);
        return ZoneStatusHud.getZoneType();
    }

    @Test
    public void zoneTypeByPosition()
    {
        ZoneStatusHud.loadZones(ClientJobsTest.ZONES);
        // All expected types come from ClientJobsTest.ZONES; x 1000 lies outside every area it
        // lists, so it reads 0.
        assertEquals(1, typeAt(0.5, 0.5));
        assertEquals(2, typeAt(85, 85));
        assertEquals(3, typeAt(20000, 0));
        assertEquals(4, typeAt(600000, 0));
        assertEquals(5, typeAt(300, 0));
        assertEquals(0, typeAt(1000, 0));
    }

    @Test
    public void seatedPlayerCountsByTheWholeVehicle()
    {
        ZoneStatusHud.loadZones(ClientJobsTest.ZONES);
        EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
        EntityDriveable vehicle = new EntityDriveable(player.field_70170_p, 0.5, 64, 0.5, null, null);
        // Once the player is seated, typeAt reflects the vehicle: with safezoneLeaveCounter at 0
        // the origin still reads 1, and a counter of 3 at the same spot turns it into 6.
        vehicle.spawnWithDriver(player);
        assertEquals(1, typeAt(0.5, 0.5));
        vehicle.safezoneLeaveCounter = 3;
        assertEquals(6, typeAt(0.5, 0.5));
        // the player's block is inside, the vehicle's box ends past the zone's last block (x 20)
        vehicle.func_70107_b(20.8, 64, 0.5);
        // The vehicle's box reaching past x 20 turns inside type 1 into type 5, although the
        // player's own block at x 20.5 is inside.
        assertEquals(5, typeAt(20.5, 0.5));
        player.func_70078_a(null);
    }

    @Test
    public void loadZonesKeepsOrClearsTheBaseChunks()
    {
        // Fields split on '%': spawn radius 500, an empty zone field, a third field, then chunk
        // pairs "1,2;-3,4" stored as BlockPos with y 0.
        ZoneStatusHud.loadZones("500%%0;64;0%1,2;-3,4");
        assertEquals(500, ZoneStatusHud.spawnRadius);
        assertTrue(ZoneStatusHud.zones.isEmpty());
        assertEquals(Arrays.asList(new BlockPos(1, 0, 2), new BlockPos(-3, 0, 4)), ZoneStatusHud.safeChunks);
        // A string with no chunk field adds its one zone and keeps the two chunks from the
        // previous call.
        ZoneStatusHud.loadZones("500%-5,0,-5,5,255,5%0;64;0");
        assertEquals(1, ZoneStatusHud.zones.size());
        assertEquals(2, ZoneStatusHud.safeChunks.size());
        // A chunk field of "n" empties safeChunks instead of keeping them.
        ZoneStatusHud.loadZones("500%%0;64;0%n");
        assertTrue(ZoneStatusHud.safeChunks.isEmpty());
    }

    @Test
    public void placingIsBlockedInTheSafezoneAndWhileLocked()
    {
        // With a bucket in slot 0, post returning true means a listener cancelled the right-click:
        // inside the zone it is cancelled, and at x 1000 it is not.
        ZoneStatusHud.loadZones(ClientJobsTest.ZONES);
        EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
        player.func_70062_b(0, new ItemStack(Item.func_111206_d("bucket")));
        act("at 0.5 64 0.5");
        assertTrue(MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent(player, PlayerInteractEvent.Action.RIGHT_CLICK_AIR)));
        act("at 1000 64 0");
        assertFalse(MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent(player, PlayerInteractEvent.Action.RIGHT_CLICK_AIR)));
        // A lock set to the current time cancels the click even outside the zone; resetting it to
        // 0 keeps the shared lock from affecting other tests.
        ZoneStatusHud.setAdventureLock(System.currentTimeMillis());
        assertTrue(MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent(player, PlayerInteractEvent.Action.RIGHT_CLICK_AIR)));
        ZoneStatusHud.setAdventureLock(0L);
    }

    @Test
    public void hudModeCyclesSkippingThreeAndFive()
    {
        // Traced from 0, six presses give 1, 2, 4, 6, 7, 0: 3 and 5 are skipped, and after 7 the
        // mode wraps to 0.
        ModConfig.hudMode = 0;
        StringBuilder modes = new StringBuilder();
        for (int i = 0; i < 6; i++)
        {
            act("chat #settings 1");
            modes.append(ModConfig.hudMode);
        }
        assertEquals("124670", modes.toString());
    }

    @Test
    public void settingsWithABadNumberChangeNothing()
    {
        // "one" is not a number, so hudMode must keep whatever value the previous test left.
        int hudMode = ModConfig.hudMode;
        act("chat #settings one");
        assertEquals(hudMode, ModConfig.hudMode);
        act("chat #settings 2 soon");
        assertEquals(2000, ModConfig.delayMs);
        act("chat #settings 3");
        assertTrue(ModConfig.checkSeats);
    }
}
