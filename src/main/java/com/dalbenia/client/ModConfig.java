/*
 * Holds client options as static fields backed by a Forge Configuration. loadConfig must run
 * first: it creates the Configuration, reads hudMode, the anticheat consent and the main-menu
 * switch, and saves so missing keys are written with their defaults. cycleHudMode and
 * confirmAnticheat then change one value and save it at once.
 */
package com.dalbenia.client;

import com.flansmod.common.driveables.EntitySeat;
import com.dalbenia.client.shop.ModScreen;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.config.Property;

public final class ModConfig
{
    private static Configuration config;
    
    public static int hudMode = 0;
    public static boolean confirmedAnticheat;

    public static boolean modEnabled = true;

    /**
     * Package-private; when false, isHudAllowed returns true without looking at the player.
     */
    static boolean checkSeats = true;

    static int delayMs = 2000;

    public static boolean mainMenuEnabled = true;

    /**
     * Steps through 0 to 7 but skips 3 and 5, so the cycle runs 0, 1, 2, 4, 6, 7, 0. From 2 the
     * modulo gives 3, which is bumped to 4; from 7 it wraps to 0.
     */
    public static void cycleHudMode()
    {
        hudMode = (hudMode + 1) % 8;

        if(hudMode == 3 || hudMode == 5)
            hudMode++;

        saveHudMode();
    }

    private static void saveHudMode()
    {
        Property hudProp = config.get("general", "hudMode", 0);
        hudProp.comment = "How the in-game hud should be displayed";
        hudProp.set(hudMode);
        config.save();
    }

    static void loadConfig(File cfgFile)
    {
        config = new Configuration(cfgFile, "1.0");
        config.load();

        confirmedAnticheat = config.getBoolean("confirmedAnticheat", "general", false,
                "If the user agreed to the AntiCheat sending mod information.");
        // Clamped to 0 to 7 on load, so a stored 3 or 5 is kept even though cycling never reaches
        // them.
        hudMode = config.getInt("hudMode", "general", 0, 0, 7, "How the in-game hud should be displayed.");
        mainMenuEnabled = config.getBoolean("enableMainMenu", "general", true, "Set to false if you want the default Minecraft main menu.");

        config.save(); 
    }

    public static void confirmAnticheat()
    {
        confirmedAnticheat = true;
        Property confProp = config.get("general", "confirmedAnticheat", false);
        confProp.comment = "If the user agreed to the AntiCheat sending mod information.";
        confProp.set(confirmedAnticheat);
        config.save();
    }

    public static boolean isHudAllowed()
    {
        // An active ModScreen allows the HUD on its own. Otherwise the result depends on whether
        // field_70154_o is an EntitySeat, and it stays false while either lookup returns null.
        boolean hudAllowed = ModScreen.isActive() || !checkSeats;

        if (!hudAllowed && Minecraft.func_71410_x() != null && Minecraft.func_71410_x().field_71439_g != null)
        {
            hudAllowed = Minecraft.func_71410_x().field_71439_g.field_70154_o instanceof EntitySeat;
        }

        return hudAllowed;
    }
}
