package com.dalbenia.client.shop;

import static com.dalbenia.Game.act;
import static com.dalbenia.Game.assertHas;
import static com.dalbenia.Game.id;
import static com.dalbenia.Game.packet;
import static com.dalbenia.Game.sent;
import static com.dalbenia.Game.stack;
import static com.dalbenia.Game.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.Test;

/** The buying rules of the shop screens, the vehicle shop's PIN and categories, the auction fee. */
public class ShopRulesTest extends ShopTestBase
{
    /** Opens a shop of that type and selects its first slot. */
    static String selectFirst(int level, double money, Object... entry)
    {
        packet(15, -1, "Rules", level, money, 0, entry);
        act("tick");
        act("frame");
        act("click 118 36");
        return act("frame");
    }

    @Test
    public void levelZeroAlwaysPassesOtherLevelsAreNeeded()
    {
        String frame = selectFirst(3, 1000.0, stack("stick", 1), 10, 5);
        assertHas(frame, "#ff0000 Lvl: 5", "#a0a0a0 BUY");
        assertFalse(act("click 130 205").contains("[to server]"));
        assertHas(selectFirst(3, 1000.0, stack("stick", 1), 10, 3), "#00a900 Lvl: 3");
        // level 0 passes whatever the player's level
        assertHas(selectFirst(-1, 1000.0, stack("stick", 1), 10, 0), "#00a900 Lvl: 0");
        assertHas(act("click 130 205"), "[to server]");
    }

    @Test
    public void aStackMustBeAffordableAsAWhole()
    {
        // one stick is affordable, a stack of 64 (1280) is not
        assertHas(selectFirst(0, 1000.0, stack("stick", 1), 20, 0), "#00a900 20$", "#a0a0a0 BUY x64");
        assertFalse(act("click 220 205").contains("[to server]"));
        selectFirst(0, 2000.0, stack("stick", 1), 20, 0);
        assertHas(act("click 220 205"), sent("shop buy " + id("stick") + " 64"));
        assertEquals(720.0, ZoneStatusHud.money, 0.0);
        act("key 1");
    }

    @Test
    public void vehiclePinIsFourDigitsAndPacksPickTheCategory()
    {
        // an empty category shows no list and no selection, and has no paint to click
        packet(15, 10, "Vehicles", 5, 90000.0, 0, stack("flansmod:tank", 1), 20000, 0);
        act("tick");
        act("frame");
        act("click 20 76");
        assertFalse(act("frame").contains("Abrams Tank"));
        act("click 60 230");
        packet(15, 10, "Vehicles", 5, 90000.0, 0, stack("flansmod:tank", 1), 20000, 0, stack("flansmod:heli", 1), 30000, 0,
                stack("flansmod:jet", 1), 40000, 0, stack("flansmod:panzer", 1), 9000, 9, stack("flansmod:flettner", 1), 8000, 0);
        act("tick");
        act("frame");
        // WW2 packs put vehicles in 3 and every plane, helicopters too, in 4; elsewhere helicopters go to 1
        String[] names = { "Abrams Tank", "Apache", "Raptor", "Panzer IV", "Flettner" };
        for (int category = 0; category < names.length; category++)
        {
            act("click 20 " + (38 + 12 * category));
            String frame = act("frame");
            for (int other = 0; other < names.length; other++)
                assertEquals(names[other] + " in category " + category, other == category, frame.contains(" " + names[other] + "\n"));
        }
        act("click 20 74");
        // the panzer's level 9 is above the player's 5: its row is red
        assertHas(act("frame"), "#ff5555 Panzer IV");
        act("click 20 86");
        // a PIN is exactly four digits
        for (String pin : new String[] { "12a4", "123" })
        {
            type(pin);
            assertHas(act("frame"), "#a0a0a0 Buy");
            assertFalse(act("click 100 225").contains("[to server]"));
            for (int i = 0; i < pin.length(); i++)
                act("key 14");
        }
        type("0427");
        act("frame");
        assertHas(act("click 100 225"), sent("shop buy " + id("flansmod:flettner") + " 1 0427 0"));
    }

    /** 200 for a price under 2000, then 10 %; the fee must be affordable. */
    @Test
    public void auctionFeeIs200BelowTwoThousandThenTenPercent()
    {
        Minecraft.func_71410_x().field_71439_g.field_71071_by.field_70462_a[0] = new ItemStack(Item.func_111206_d("stick"), 5, 0);
        packet(11, 3000.0, 100);
        act("tick");
        act("frame");
        act("click 150 225");
        act("frame");
        act("click 135 230");
        String[][] fees = { { "1999", "200" }, { "2000", "200" }, { "5000", "500" }, { "12345", "1234" } };
        for (String[] fee : fees)
        {
            type(fee[0]);
            assertHas(act("frame"), "#00a900 " + fee[1] + " $", "#e0e0e0 SELL");
            for (int i = 0; i < fee[0].length(); i++)
                act("key 14");
        }
        type("40000");
        assertHas(act("frame"), "#ff0000 4000 $", "#a0a0a0 SELL");
        assertFalse(act("click 260 130").contains("[command]"));
    }
}
