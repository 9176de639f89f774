/*
 * Opens the shop, vehicle shop and auction screens from packets shaped like the server's. It then
 * clicks fixed screen coordinates and checks the drawn text, the sounds, and what is sent back.
 * Clicks are placed from the gui offsets named in the comments, so a layout change moves every one
 * of them. Buys are checked by the exact message: "shop buy <id> <count>", with a PIN and a 0
 * added for vehicles, and "/auction" commands for the auction.
 */
package com.dalbenia.client.shop;

import static com.dalbenia.Game.act;
import static com.dalbenia.Game.assertHas;
import static com.dalbenia.Game.id;
import static com.dalbenia.Game.packet;
import static com.dalbenia.Game.sent;
import static com.dalbenia.Game.stack;
import static com.dalbenia.Game.type;
import static org.junit.Assert.assertFalse;

import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.Test;

/** Jobs 16, 17 and 18: the shop, vehicle shop and auction screens the server's data opens. */
public class ShopJobsTest extends ShopTestBase
{
    /**
     * Packet 15 carries the type, title, level, money and a 0, followed by entries in groups of
     * stack, price and level. The tick's output shows which screen class the type opened.
     */
    static String shop(int type, String title, int level, double money, Object... entries)
    {
        packet(15, type, title, level, money, 0, entries);
        return act("tick");
    }

    @Test
    public void job16ShopsOpenByTypeAndBuy()
    {
        // Type -1 opens ShopScreen with two entries: a stick for 100 at level 0 and a bucket for
        // 40 at level 9.
        assertHas(shop(-1, "Tools", 3, 1000.0, stack("stick", 1), 100, 0, stack("bucket", 1), 40, 9), "[screen] ShopScreen");
        assertHas(act("frame"), "SHOP:", "#f9a72c Tools");
        // the first slot (guiLeft 108, guiTop 11): name, price and level, then a buy of one
        act("click 118 36");
        assertHas(act("frame"), "item.stick.name", "#00a900 100$", "#00a900 Lvl: 0");
        // The buy deducts the price: 1000.0 - 100 leaves 900.00 drawn in yellow.
        assertHas(act("click 130 205"), sent("shop buy " + id("stick") + " 1"), "[sound] mcb:shop_buy");
        assertHas(act("frame"), "#f7ff00 900.00");
        // Each "type:screen" pair maps a type to the screen it must open; 1 and 8 both open
        // GunBoxScreen. The same clicks select and buy in every one, so they share the shop's
        // layout.
        String[] screens = { "0:ContainerScreen", "11:ChestScreen", "12:InventoryShopScreen", "1:GunBoxScreen", "8:GunBoxScreen" };
        for (String screen : screens)
        {
            String[] s = screen.split(":");
            assertHas(shop(Integer.parseInt(s[0]), "Trader " + s[0], 3, 1000.0, stack("stick", 1), 100, 0), "[screen] " + s[1]);
            act("frame");
            act("click 118 36");
            assertHas(act("frame"), "#f9a72c Trader " + s[0], "item.stick.name");
            assertHas(act("click 130 205"), sent("shop buy " + id("stick") + " 1"));
        }
        // Escape closes the last shop so the next test starts without it.
        act("key 1");
    }

    @Test
    public void job17VehicleShopBuysWithAPin()
    {
        assertHas(shop(10, "Vehicles", 5, 50000.0, stack("flansmod:tank", 1), 20000, 2, stack("flansmod:heli", 1), 30000, 3,
                stack("flansmod:dBattery", 1), 500, 0), "[screen] VehicleShopScreen");
        // Modern Vehicles is open: the tank row, selected, with its stats (a one-word line wider than
        // 100 px drawn whole) and the PIN prompt
        assertHas(act("frame"), "Vehicle Shop", "Modern Vehicles", "Modern Helicopters", "WW2 Planes", "Tools",
                "#ffffff Abrams Tank", "#ffffff M256smoothborecannon", "Passengers: 2", "Armor: 500", "#00a900 20000 $", "CREATE PIN:");
        // Without a PIN the buy click sends nothing. After "4711" is typed, the message carries
        // the PIN and a trailing 0, and the screen closes.
        assertFalse(act("click 100 225").contains("[to server]"));
        type("4711");
        act("frame");
        assertHas(act("click 100 225"), sent("shop buy " + id("flansmod:tank") + " 1 4711 0"), "[screen] none");
        // the Tools list: the battery and its description, bought without a PIN; the engine's name of
        // one word is wider than a row
        shop(10, "Vehicles", 5, 50000.0, stack("flansmod:tank", 1), 20000, 2, stack("flansmod:dBattery", 1), 500, 0,
                stack("flansmod:largeElectricEngine", 1), 900, 0);
        act("frame");
        // 20,100 opens the Tools list and 150,100 selects the battery row in it.
        act("click 20 100");
        assertHas(act("frame"), "largeElectricEngine");
        act("click 150 100");
        assertHas(act("frame"), "#f9a72c dBattery", "This item is required to use");
        // The battery's buy carries no PIN, only the id and a count of 1.
        assertHas(act("click 100 225"), sent("shop buy " + id("flansmod:dBattery") + " 1"));
        // a resize sets the screen up again; closing it leaves no preview entity in the world
        Minecraft mc = Minecraft.func_71410_x();
        mc.field_71462_r.func_175273_b(mc, mc.field_71462_r.field_146294_l, mc.field_71462_r.field_146295_m);
        act("key 1");
        act("tick");
        // Every entity in the world list is checked after a tick, so a PreviewEntity left by
        // either setup of the screen fails the test.
        for (Object entity : mc.field_71441_e.field_72996_f)
            assertFalse(entity instanceof PreviewEntity);
    }

    @Test
    public void job18AuctionBuyAndSell()
    {
        // Five sticks in slot 0 give the sale screen an item to pick.
        Minecraft.func_71410_x().field_71439_g.field_71071_by.field_70462_a[0] = new ItemStack(Item.func_111206_d("stick"), 5, 0);
        packet(11, 3000.0, 101, 7, stack("stick", 2), 500.0, 450, "Alice", 8, stack("bucket", 1), 9000.0, 50, "Bob");
        assertHas(act("tick"), "[screen] AuctionGui");
        // guiLeft 125, guiTop -2: the time left, the first listing's details, a buy
        assertHas(act("frame"), "AUCTION", "01:4");
        act("click 135 25");
        assertHas(act("frame"), "item.stick.name", "#00a900 500.00$", "450$", "Alice");
        // The buy sends listing 7 as a command and closes the auction screen.
        assertHas(act("click 145 195"), "[command] /auction buy 7", "[screen] none");
        // back with fresh data: open the sale screen, pick the hotbar stick, price it, sell
        packet(11, 2500.0, 100, 8, stack("bucket", 1), 9000.0, 50, "Bob");
        act("tick");
        act("frame");
        // A new packet 11 with a single listing reopens the auction, where 150,225 opens the sale
        // screen.
        assertHas(act("click 150 225"), "[screen] AuctionAddScreen");
        act("frame");
        act("click 135 230");
        type("1500");
        assertHas(act("frame"), "Add item for sale:", "item.stick.name", "#00a900 200 $");
        // The sell command carries the stick's id with :0, the count 5, a 0 and the typed price
        // 1500, then returns to AuctionGui.
        assertHas(act("click 260 130"), "[command] /auction sell " + id("stick") + ":0 5 0 1500", "[screen] AuctionGui");
    }
}
