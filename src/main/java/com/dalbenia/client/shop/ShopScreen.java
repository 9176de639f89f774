/*
 * Shows a scrollable shop window, lets the player pick one offered item and sends buy requests for
 * it to the server. The shop data passed in supplies the entries, the player's money and level,
 * and a title. The draw routine recomputes the window origin and rebuilds the two buy buttons on
 * every frame. The click handler turns the pointer position into a page slot or a scroll step and
 * sets the selection that drawing and buying read. Buying sends a chat-command packet and
 * subtracts the cost from the local copy of the money. That copy is mirrored into ZoneStatusHud.
 */
package com.dalbenia.client.shop;

import com.flansmod.common.FlansMod;
import com.flansmod.common.types.InfoType;
import com.dalbenia.client.MCBreakdownClient;
import com.dalbenia.client.blocks.BlockRegistry;
import com.dalbenia.client.data.ShopData;
import com.dalbenia.client.data.ShopEntry;
import com.dalbenia.network.ChatMessagePacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemMonsterPlacer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.FMLClientHandler;

import org.lwjgl.opengl.GL11;

public class ShopScreen extends GuiScreen {

	/**
	 * The window background, the selection highlights and the scroll controls all come from this
	 * one 211x218 texture.
	 */
	private static final ResourceLocation TEXTURE = new ResourceLocation("mcb", "gui/shop2.png");
	private InventoryPlayer playerInventory;
	private Minecraft mc = FMLClientHandler.instance().getClient();
	/**
	 * The field is static, so each new screen overwrites it in the constructor with the renderer
	 * taken from mc.
	 */
	private static RenderItem itemRenderer;
	private ShopData shopData;
        /**
         * Counts pages, not rows: each step moves two rows of eight slots, so a page offset of 1
         * starts at entry 16.
         */
        private int scrollOffset;
        /**
         * Set in func_73863_a on every frame and read by the click handler, so clicks use the
         * origin from the most recent draw. They use 0 if nothing has been drawn yet.
         */
        private int guiLeft;
        private int guiTop;
	/**
	 * A non-null selectedEntry with a stack is what enables the detail panel and the BUY buttons.
	 */
	private ShopEntry selectedEntry, hoveredEntry;
	
	public ShopScreen(final InventoryPlayer inventory, final ShopData data) {
		itemRenderer = mc.func_175599_af();
		playerInventory = inventory;
		scrollOffset = 0;
		shopData = data;
		// Pushes the shop's level and money into ZoneStatusHud's static fields as soon as the
		// screen is built, before anything is drawn.
		ZoneStatusHud.level = data.level;
		ZoneStatusHud.money = data.money;
	}
	
	@Override
	public final void func_73866_w_() {
		super.func_73866_w_();
	}
        
        @Override
        protected final void func_73864_a(final int mouseX, final int mouseY, final int mouseButton) {
		super.func_73864_a(mouseX, mouseY, mouseButton);
		// Only buttons 0 and 1 go further; any other button stops after the superclass has handled
		// it.
		if (mouseButton != 0 && mouseButton != 1)
			return;
		// Converts to window-relative coordinates so the hit boxes below can use fixed offsets
		// from the texture layout.
		final int x = mouseX - guiLeft;
		final int y = mouseY - guiTop;
                // each page shows two rows of eight slots
                for (int row = 0; row < 2; row++)
                for (int col = 0; col < 8; col++)
                        if (x > 7 + col * 18 && x < 27 + col * 18 && y > 19 + row * 18 && y < 39 + row * 18) {
                                // Entry index is col + (scrollOffset*2 + row)*8; for example, page
                                // 1, row 1, col 3 gives 3 + 3*8 = 27. A slot past the end of the
                                // list returns at once, which also skips the scroll checks below.
                                if (shopData.entries.size() <= col + (((scrollOffset << 1) + row) << 3))
                                        return;
                                final ShopEntry entry;
                                // A null entry or an entry without a stack also returns early and
                                // leaves the previous selection unchanged.
                                if ((entry = shopData.entries.get(col + (((scrollOffset << 1) + row) << 3))) != null
                                        && entry.stack != null)
                                        selectedEntry = entry;
                                else
                                        return;
                                // Returning here means a slot click never also counts as a scroll
                                // click. The two cannot overlap anyway, since the slots end before
                                // x = 157.
                                hoveredEntry = null;
                                return;
                        }
		// The up control works only while a previous page exists; the down control below has no
		// upper bound. Pages past the last entry show empty slots.
		if (x >= 157 && y >= 16 && x <= 168 && y <= 36 && scrollOffset > 0) {
			--scrollOffset;
			// The selection is dropped on each page change because its highlight is placed
			// relative to the current page.
			selectedEntry = null;
                }
		if (x >= 157 && y >= 38 && x <= 168 && y <= 58) {
			++scrollOffset;
			selectedEntry = null;
                }
        }
	
	private void drawEntryDetails(final ShopEntry entry) {
                // Texts are laid out at fixed offsets from the window origin: name at the top of
                // the panel, price bottom-left, level bottom-right.
                func_73731_b(field_146289_q, ShopScreen.getShortName(entry.stack), guiLeft + 9, guiTop + 65, 0xffffff);
                // The price turns green only when one unit is affordable; equal money and price
                // counts as affordable.
                func_73732_a(field_146289_q, entry.price + "$",
                        guiLeft + 38, guiTop + 171, canAfford(1) ? 0xa900 : 0xff0000);
                func_73732_a(field_146289_q, "Lvl: " + entry.level,
                       guiLeft + 135, guiTop + 171, meetsLevelRequirement() ? 0xa900 : 0xff0000);
                int lineNo = 0;
		// Each newline-separated line of the description is drawn 10 pixels below the previous
		// one, starting 78 pixels down.
		for (String line: getDescription(entry.stack).split("\n")) {
                        func_73731_b(field_146289_q, line, guiLeft + 7, guiTop + 78 + lineNo * 10, 0xdddddd);
			lineNo++;
                }
        }
	
	public static String getDescription(ItemStack stack) {
		Item item;
		// Items are compared by identity against looked-up registry entries, and the first match
		// wins. An item with none of these identities falls through to the closing update notice.
		if ((item = stack.func_77973_b()) == Item.func_111206_d("flansmod:codelock"))
			return "Click a chest/door/button on\nyour faction territory to\nadd a codelock and set a PIN.\nPress 'U' to open and hold\n'U' to unlock.";
		if (item == BlockRegistry.lockpickItem)
			return "Hit locked chests/doors/\nvehicles to start picking the\nlock. This broadcasts your\ncoordinates to all online\nplayers.\nOnly works on raided bases\nwithout a base flag.";
		if (item == FlansMod.flag)
			return "Place the flag to mark your\nfaction territory and claim\nthe chunk the flag is in.\nOnly works within " + ZoneStatusHud.spawnRadius + "\nblocks from spawn.";
		if (item == Item.func_150898_a(FlansMod.spawner))
			return "Place this spawner to set your\nfaction outpost.\nThen you can teleport there\nusing '/f outpost'.";
		if (item == Item.func_111206_d("flansmod:largeElectricEngine"))
			return "A portable radar that locates\nfaction bases within 1000\nblocks. Each scan (right\nclick) requires one battery.";
		if (item == Item.func_111206_d("flansmod:sentryGun"))
			return "This turret shoots enemy\nplayers and NPCs within a\ncertain range and can only\nbe destroyed with explosives.\nRight click with minigun ammo\nto load.\nOnly usable as base defense.";
                if (item == Item.func_111206_d("flansmod:dBattery"))
                        return "This item is required to use\nthe base radar or recharge\nthe X-RAY-Scanner.";
                if (item == Item.func_111206_d("flansmod:GFS_CIWSPhalanx"))
                        return "This Anti Air turret will\nautomatically attack enemy\naircraft when placed on base\nterritory. It can also be\ncontrolled by players. Needs\n20mm ammo to operate and\ncannot be used outside bases.";
                if (item == Item.func_111206_d("flansmod:GFS_CIWSPantsir"))
                        return "This Anti Air turret will\nautomatically attack enemy\naircraft when placed on base\nterritory. It can also be\ncontrolled by players. Needs\n20mm ammo or AA missiles to\noperate and cannot be used\noutside base territory.";
                if (item == Item.func_111206_d("flansmod:fuelCan"))
                        return "A simple fuel can\nthat powers\nyour vehicles.";
		if (item == Item.func_111206_d("flansmod:ww2Parachute")
                        || item == Item.func_111206_d("flansmod:mwParachute"))
                        return "While falling, right\nclick the item to\ndeploy the parachute.";
		if (item == Item.func_111206_d("flansmod:flareGunAmmo"))
			return "Counters AA missiles\nwhen used in modern\naircraft.";
		if (item == Item.func_111206_d("flansmod:smokeScreen"))
			return "Counters guided AT\nmissiles when used in\nmodern tanks.";
		if (item == Item.func_111206_d("flansmod:blowTorch"))
			return "This tool repairs\nyour vehicle\ncompletely.";
                // Spawn eggs count only when their entity name is exactly "Survivor"; the null
                // check comes first so that equals is never called on null.
                if (item instanceof ItemMonsterPlacer
                        && ItemMonsterPlacer.getEntityName(stack) != null
                        && ItemMonsterPlacer.getEntityName(stack).equals("Survivor"))
                        return "A friendly NPC that\nattacks your enemies.\nRight-click to edit\nits equipment, change name\ntag or give orders.\nTrain its intelligence level by\ngiving diamonds. It can also be\nused as vehicle gunner.";
		if (item == Item.func_150898_a(BlockRegistry.blockTimber)) 
			return "This block provides basic\nbase protection.\nIt can be damaged and\ndestroyed by explosions.";
		if (item == Item.func_150898_a(BlockRegistry.blockConcrete)
                        || item == Item.func_150898_a(BlockRegistry.blockExplosiveResistantGlass))
                        return "This block provides advanced\nbase protection.\nIt can be damaged and\ndestroyed by explosions.";
		if (item == Item.func_150898_a(BlockRegistry.blockSteel))
			return "This block provides superior\nbase protection.\nIt can be damaged and\ndestroyed by explosions.";
		if (item == Item.func_150898_a(BlockRegistry.blockBulletproofGlass))
			return "This glass does not break\nfrom bullets (except very \nbig calibers) and\nprovides similar protection\nto the reinforced timber block.";
                if (item == Item.func_150898_a(BlockRegistry.blockSafe))
                        return "This safe can hold up to\n$50,000 and can be locked\nwith a PIN.\nCan be lockpicked if the base\nflag is stolen.";
                if (item == BlockRegistry.itemSteelDoor)
                        return "This door provides superior\nbase protection.\nIt can only be opened by\npressing 'U' and entering\nthe PIN.\nThe block below the locked\ndoor will be unbreakable.";
                if (item == InfoType.getType("foundation0").item)
                        return "A required part to craft\nlow tier factories like\nMill or Lumber Mill.\nAll other parts can only be\nfound by looting cities.\nCheck the sign behind the\ntrader for crafting recipes!";
                if (item == InfoType.getType("foundation1").item)
                        return "A required part to craft\nmid tier factories like\nSolar Plant or Oil Pump.\nAll other parts can only be\nfound by looting cities.\nCheck the sign behind the\ntrader for crafting recipes!";
                if (item == InfoType.getType("foundation2").item)
                        return "A required part to craft\nhigh tier factories like\nAmmo, Iron Refinery or Reactor.\nAll other parts can only be\nfound by looting cities.\nCheck the sign behind the\ntrader for crafting recipes!";
                if (item == BlockRegistry.xrayScanner)
                        return "This tool creates an image that\nshows buildings, caves and\nentities through walls and\nhighlights high value containers.\nThe scan takes 25 seconds and\nneeds a steady hand.\nThe tool requires a new battery\nafter 4 uses.";
                return "- Please update your client mod";
	}

	
	private static String getShortName(final ItemStack stack) {
		Item item;
		if ((item = stack.func_77973_b()) == Item.func_111206_d("flansmod:codelock"))
			return "Code Lock";
		if (item == BlockRegistry.lockpickItem)
			return "Lockpick tool";
		if (item == FlansMod.flag)
			return "Faction territory flag";
		if (item == Item.func_150898_a(FlansMod.spawner))
			return "Faction outpost spawner";
		if (item == Item.func_111206_d("flansmod:largeElectricEngine"))
			return "Portable base radar";
                if (item instanceof ItemMonsterPlacer
                        && ItemMonsterPlacer.getEntityName(stack) != null
                        && ItemMonsterPlacer.getEntityName(stack).equals("Survivor"))
                        return "Personal friendly NPC";
                // For anything not named above, the name comes from a fresh stack of the same
                // item. Any data on the shop's own stack plays no part in that name.
                return new ItemStack(item).func_82833_r();
	}
	
	@Override
        public final void func_73863_a(final int mouseX, final int mouseY, final float partialTicks) {
		final ScaledResolution sr = new ScaledResolution(mc);
		final int width = sr.func_78326_a();
		final int height = sr.func_78328_b();
                func_146276_q_();
		GL11.glEnable(GL11.GL_BLEND);
                GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
                // Centres the 175-pixel-wide window image with a 105-pixel left offset. With a
                // scaled width of 427, guiLeft is 213 - 105 = 108.
                guiLeft = width / 2 - 105;
                guiTop = height / 2 - 109;
		mc.field_71446_o.func_110577_a(TEXTURE);
                // Draws the 175x218 area at u = 0 of the 211-pixel-wide texture; the strip to the
                // right holds the two 17x17 highlight sprites.
                func_146110_a(guiLeft, guiTop,
                        0.0f, 0.0f, 175, 218, 211.0F, 218.0F);
                func_73731_b(field_146289_q, "SHOP:", guiLeft + 3, guiTop + 6, 0xbababa);
                func_73732_a(field_146289_q, shopData.title, guiLeft + 105, guiTop + 6, 0xf9a72c);
                // Uses the same index formula as the click handler, so the drawn stack and the
                // clicked stack always agree.
                for (int row = 0; row < 2; row++)
                        for (int col = 0; col < 8; col++)
                                if (shopData.entries.size() > col + (((scrollOffset << 1) + row) << 3))
                                        drawStack(shopData.entries.get(col + (((scrollOffset << 1) + row) << 3)).stack,
                                                guiLeft + 8 + col * 18, guiTop + 20 + row * 18);
                // The buttons are rebuilt from scratch each frame so that which ones are enabled
                // always follows the current selection, money and level.
                this.field_146292_n.clear();
		// Stacks whose item has the "item.nerfFoam" name get no details or active buttons,
		// matching drawStack, which also skips them.
		if (selectedEntry != null && selectedEntry.stack != null
                        && selectedEntry.stack.func_77973_b() != null
                        && !selectedEntry.stack.func_77973_b().func_77658_a().equals("item.nerfFoam")) {
			drawEntryDetails(selectedEntry);
                        final int maxStack = selectedEntry.stack.func_77976_d();

			// Buying needs both enough money for one unit and a high enough level. Either failure
			// draws the sprite at u = 176 instead of u = 194 and clears field_146124_l on both
			// buttons.
			if (canBuy()) {
				mc.field_71446_o.func_110577_a(TEXTURE);
                                // The highlight row is the entry's own row minus the two rows per
                                // page already scrolled past. Scrolling clears the selection, so
                                // this stays within the visible page.
                                func_146110_a(guiLeft + 7 + selectedEntry.column * 18, guiTop + 19 + (selectedEntry.row - (scrollOffset << 1)) * 18, 194.0F, 0.0F, 17, 17, 211.0F, 218.0F);
                                field_146292_n.add(new GuiButton(0, guiLeft + 9, guiTop + 189, 60, 20, "BUY"));
                                // The stack button checks the cost of a full maximum-size stack.
                                // For example, a price of 50 with a maximum of 64 needs 3200.
                                if (canAfford(maxStack))
                                        field_146292_n.add(new GuiButton(1, guiLeft + 106, guiTop + 189, 60, 20, "BUY x" + maxStack));
                                else {
                                        GuiButton button = new GuiButton(1, guiLeft + 106, guiTop + 189, 60, 20, "BUY x" + maxStack);
                                        button.field_146124_l = false;
                                        field_146292_n.add(button);
                                }
			} else {
				mc.field_71446_o.func_110577_a(TEXTURE);
                                func_146110_a(guiLeft + 7 + selectedEntry.column * 18, guiTop + 19 + (selectedEntry.row - (scrollOffset << 1)) * 18, 176.0F, 0.0F, 17, 17, 211.0F, 218.0F);
				GuiButton button;
                                button = new GuiButton(0, guiLeft + 9, guiTop + 189, 60, 20, "BUY");
				button.field_146124_l = false;
                                GuiButton stackButton = new GuiButton(1, guiLeft + 106, guiTop + 189, 60, 20, "BUY x64");
				stackButton.field_146124_l = false;
                                field_146292_n.add(button);
                                field_146292_n.add(stackButton);
			}
		} else {
                        GuiButton button = new GuiButton(0, guiLeft + 9, guiTop + 189, 60, 20, "BUY");
			button.field_146124_l = false;
                        GuiButton stackButton = new GuiButton(1, guiLeft + 106, guiTop + 189, 60, 20, "BUY x64");
                        stackButton.field_146124_l = false;
                        field_146292_n.add(button);
                        field_146292_n.add(stackButton);
		}
		RenderHelper.func_74518_a();
                super.func_73863_a(mouseX, mouseY, partialTicks);
	}
	
	@Override
	protected final void func_146284_a(final GuiButton button) {
		super.func_146284_a(button);
                // Button id 0 buys one unit and id 1 buys a stack; every branch in func_73863_a
                // adds buttons with exactly these ids.
                switch (button.field_146127_k) {
		case 0: buy(1); break;
		case 1: buy(64); break;
		}
	}
	
	private void buy(final int amount) {
		try {
			if (selectedEntry != null) {
                                // The 64 passed for the stack button is replaced by the item's
                                // real maximum stack size, so items that stack to 16 buy 16.
                                final int count = amount == 64
                                        && selectedEntry.stack != null ? selectedEntry.stack.func_77976_d() : amount;
				// The purchase is sent as a text command of the numeric item id and count. The
				// server decides the outcome, and the money change below is local.
				MCBreakdownClient.network.sendToServer(new ChatMessagePacket("shop buy "
                                        + Item.func_150891_b(selectedEntry.stack.func_77973_b())
                                        + " " + count));
                                // Subtracts price times count, for example 50 * 16 = 800, and
                                // mirrors the result into ZoneStatusHud so that the HUD shows the
                                // new balance.
                                shopData.money -= selectedEntry.price * count;
                                ZoneStatusHud.money = shopData.money;
			}
                        // The sound plays even when nothing is selected, because it sits outside
                        // the null check.
                        mc.field_71439_g.func_85030_a("mcb:shop_buy", 1.0f, 1.0f);
		} catch (final Exception ex) {
			Minecraft.func_71410_x().field_71439_g.func_145747_a(new ChatComponentText("Error: "
                                + ex.getMessage() + ". Please report this bug! Sorry."));
			ex.printStackTrace();
                }
	}
	
	private boolean canBuy() {
                if (canAfford(1) && meetsLevelRequirement())
			return true;
		return false;
	}
	
	private boolean meetsLevelRequirement() {
		// A required level of 0 always passes; otherwise the player's level must be at least the
		// entry's level.
		if (selectedEntry.level > shopData.level
                        && selectedEntry.level != 0)
			return false;
		return true;
	}
	
        private boolean canAfford(final int amount) {
		// Both sides are ints, so the cost is an int product compared directly with the money.
		if (selectedEntry.price * amount > shopData.money)
			return false;
		return true;
	}

        private void drawStack(final ItemStack stack,
                final int x, final int y) {
                // Empty slots and "item.nerfFoam" stacks are skipped before lighting is enabled,
                // so they draw nothing.
                if (stack == null
                        || stack.func_77973_b() == null
                        || stack.func_77973_b().func_77658_a().equals("item.nerfFoam"))
			return;
		RenderHelper.func_74520_c();
                itemRenderer.func_175042_a(stack, x, y);
                // Passing null as the text draws the renderer's default overlay for the stack at
                // the same position.
                itemRenderer.func_180453_a(field_146289_q, stack, x, y, null);
	}
	
	@Override
	public final boolean func_73868_f() {
		return false;
	}

	@Override
	protected final void func_73869_a(final char typedChar,
                final int keyCode) {
                // Only key code 1 and the key bound to field_151445_Q close the screen; the
                // superclass is never called, so all other keys are ignored.
                if (keyCode == 1 || keyCode
                        == mc.field_71474_y.field_151445_Q.func_151463_i())
                        mc.field_71439_g.func_71053_j();
	}
}
