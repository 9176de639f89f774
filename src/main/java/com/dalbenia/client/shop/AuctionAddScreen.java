/*
 * Puts one stack from the player's own inventory up for auction at a typed price. A click on a
 * drawn slot stores an AuctionListing in selected. Each frame, func_73863_a parses the price field
 * into that listing, redraws the fee, the slot highlight and the buttons, and enables SELL only
 * when canSell passes. SELL runs sell, which sends an '/auction sell' command and takes the fee
 * from ZoneStatusHud.money. The click hit tests use the guiLeft and guiTop set while drawing, so
 * they are 0 until the first frame.
 */
package com.dalbenia.client.shop;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.FMLClientHandler;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import com.dalbenia.client.AuctionListing;

public final class AuctionAddScreen extends GuiScreen {
	/**
	 * Panel image drawn 176 by 256; its 17 by 17 regions at u 176 and u 194 supply the slot
	 * highlights.
	 */
	private static final ResourceLocation texture = new ResourceLocation("mcb", "gui/auction_add.png");

	private InventoryPlayer playerInventory;
	private Minecraft mc;
	private static RenderItem itemRenderer;
	private AuctionGui parent;

	/**
	 * Recomputed every frame as scaled width / 2 - 88 and height / 2 - 122, which centers the 176
	 * wide panel horizontally.
	 */
	private int guiLeft;
	private int guiTop;

	public AuctionAddScreen(InventoryPlayer playerInventory, AuctionGui parent) {
		this.parent = parent;
		this.mc = FMLClientHandler.instance().getClient();
		itemRenderer = this.mc.func_175599_af();

		this.playerInventory = playerInventory;
	}

	private GuiTextField priceField;

	@Override
	public final void func_73866_w_() {
		super.func_73866_w_();
		Keyboard.enableRepeatEvents(true);

		// The -88 and -122 offsets repeat the guiLeft and guiTop formula, so the field sits 101
		// right of and 59 below the panel corner.
		priceField = new GuiTextField(0, field_146289_q, field_146294_l / 2 - 88 + 101, field_146295_m / 2 - 122 + 59, 69, 17);
		priceField.func_146203_f(8);
		priceField.func_146185_a(true);
		priceField.func_146189_e(true);
		priceField.func_146195_b(true);
		priceField.func_146193_g(16777215);
		// Starts as the ' $' suffix that parsePrice requires as the last two characters of the
		// text.
		priceField.func_146180_a(" $");
		priceField.func_146190_e(0);
	}

	@Override
	public final void func_146281_b() {
		super.func_146281_b();
		Keyboard.enableRepeatEvents(false);
	}

	/**
	 * Last clicked slot, or null; row is 0 to 2 for the main rows and 3 for the hotbar, and price
	 * is refreshed from the field every frame.
	 */
	private AuctionListing selected;

	@Override
	protected final void func_73864_a(int mouseX, int mouseY, int mouseButton) {
		super.func_73864_a(mouseX, mouseY, mouseButton);
		if (mouseButton != 0 && mouseButton != 1) {
			return;
		}
		int relativeX = mouseX - this.guiLeft;
		int relativeY = mouseY - this.guiTop;
		// A main-row slot matches when relative X lies strictly between 6 + 18x and 25 + 18x and
		// relative Y strictly between 165 + 18y and 184 + 18y. A click at (30, 170) matches x = 1,
		// y = 0, so index 1 + 1 * 9 = 10 is chosen.
		for (int y = 0; y < 3; y++) {
			for (int x = 0; x < 9; x++) {
				if (relativeX <= 6 + x * 18 || relativeX >= 25 + x * 18 || relativeY <= 165 + y * 18
						|| relativeY >= 184 + y * 18) {
					continue;
				}
				// An empty slot returns at once and keeps any earlier selection.
				if (playerInventory.func_70301_a(x + (y + 1) * 9) == null)
					return;

				selected = new AuctionListing(0, y, x, playerInventory.func_70301_a(x + (y + 1) * 9), 0.0, 0, "");
			}
		}

		// Hotbar clicks use the same column test with relative Y strictly between 223 and 242, map
		// column x straight to index x, and record row 3.
		for (int x = 0; x < 9; x++) {
			if (relativeX <= 6 + x * 18 || relativeX >= 25 + x * 18 || relativeY <= 223
					|| relativeY >= 242) {
				continue;
			}
			if (playerInventory.func_70301_a(x) == null)
				return;

			selected = new AuctionListing(0, 3, x, playerInventory.func_70301_a(x), 0.0, 0, "");
		}
	}

	/**
	 * Returns the number before the trailing ' $', or 0 on any exception. '150 $' gives 150. Text
	 * that lost the suffix is reset to ' $', and the empty string left before the suffix then
	 * fails to parse, giving 0. Text shorter than two characters also gives 0.
	 */
	private int parsePrice() {
		try {
			String priceText = priceField.func_146179_b();
			if (!priceText.substring(priceText.length() - 2, priceText.length()).equals(" $")) {
				priceField.func_146180_a(priceText = " $");
				priceField.func_146190_e(0);
			}
			return Integer.parseInt(priceText.substring(0, priceText.length() - 2));
		} catch (Exception ex) {
			return 0;
		}
	}

	private void drawListingInfo(AuctionListing listing) {
		int fee = feeFor(listing.price);
		func_73731_b(field_146289_q, listing.stack.func_82833_r(), this.guiLeft + 6, this.guiTop + 39, 0xFFFFFF);

		if (fee <= 0)
			return;
		func_73732_a(field_146289_q, fee + " $", guiLeft + 149, guiTop + 87,
				canAfford(fee) ? 0xA900 : 0xFF0000);
	}

	/**
	 * Flat 200 for prices above 0 and below 2000, otherwise 10 percent truncated: 1999 and 2000
	 * both give 200, 5000 gives 500, 0 gives 0, which drawListingInfo leaves undrawn.
	 */
	private static int feeFor(final double price) {
		if (price > 0 && price < 2000)
			return 200;

		return (int) (price * 0.1);
	}

	@Override
	public final void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		int width;
		int height;
		ScaledResolution res = new ScaledResolution(this.mc);

		width = res.func_78326_a();
		height = res.func_78328_b();

		this.func_146276_q_();

		GL11.glEnable(GL11.GL_BLEND);
		GL11.glColor4f(1F, 1F, 1F, 1.0F);
		this.guiLeft = width / 2 - 88;
		this.guiTop = height / 2 - 122;

		this.mc.field_71446_o.func_110577_a(texture);
		func_146110_a(this.guiLeft, this.guiTop, 0.0F, 0.0F, 176, 256, 256.0F, 256.0F);

		func_73731_b(field_146289_q, "Add item for sale:", guiLeft + 6, guiTop + 6, 0xFFFFFF);
		func_73731_b(field_146289_q, "Set price:", guiLeft + 45, guiTop + 63, 0xFFFFFF);
		func_73731_b(field_146289_q, "Fee:", guiLeft + 97, guiTop + 86, 0xBABABA);
		func_73731_b(field_146289_q, "Select an item to sell:", guiLeft + 6, guiTop + 155, 0xBABABA);

		// Buttons are rebuilt every frame so their enabled flags follow the current selection,
		// price and money; ids 0 and 1 are what func_146284_a switches on.
		this.field_146292_n.clear();
		GuiButton sellButton = new GuiButton(0, guiLeft + 106, guiTop + 124, 60, 20, "SELL");
		GuiButton backButton = new GuiButton(1, guiLeft + 124, guiTop + 5, 47, 20, "BACK >");
		sellButton.field_146124_l = true;
		this.field_146292_n.add(sellButton);
		this.field_146292_n.add(backButton);

		// The highlight uses u 194 when canSell passes and u 176 otherwise; row 3 sits at guiTop +
		// 224, main rows at guiTop + 166 + 18 * row.
		if (selected != null) {
			selected.price = parsePrice();
			drawListingInfo(selected);
			if (canSell()) {
				mc.field_71446_o.func_110577_a(texture);
				if (selected.row == 3)
					func_146110_a(guiLeft + 7 + selected.column * 18, guiTop + 224, 194.0F, 0.0F, 17, 17, 256.0F, 256.0F);
				else
					func_146110_a(guiLeft + 7 + selected.column * 18, guiTop + 166 + selected.row * 18, 194.0F, 0.0F,
							17, 17, 256.0F, 256.0F);
			} else {
				mc.field_71446_o.func_110577_a(texture);
				if (selected.row == 3)
					func_146110_a(guiLeft + 7 + selected.column * 18, guiTop + 224, 176.0F, 0.0F, 17, 17, 256.0F, 256.0F);
				else
					func_146110_a(guiLeft + 7 + selected.column * 18, guiTop + 166 + selected.row * 18, 176.0F, 0.0F,
							17, 17, 256.0F, 256.0F);
				sellButton.field_146124_l = false;
			}
			drawItem(selected.stack, guiLeft + 9, guiTop + 58);
		} else {
			sellButton.field_146124_l = false;
		}

		// Main rows show indexes 9 to 35, row y starting at 9 * (y + 1), with icons one pixel
		// inside the highlight position.
		for (int y = 0; y < 3; y++) {
			for (int x = 0; x < 9; x++) {
				drawItem(playerInventory.func_70301_a(x + (y + 1) * 9), guiLeft + 8 + x * 18, guiTop + 167 + y * 18);
			}
		}

		for (int x = 0; x < 9; x++) {
			drawItem(playerInventory.func_70301_a(x), guiLeft + 8 + x * 18, guiTop + 225);
		}
		RenderHelper.func_74518_a();
		this.priceField.func_146194_f();
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}

	/**
	 * Needs a selection, a positive price and money at least feeFor of that price: price 3000
	 * costs 300, so money 250 fails.
	 */
	private boolean canSell() {
		if (selected == null || parsePrice() <= 0 || !canAfford(feeFor(parsePrice())))
			return false;
		return true;
	}

	@Override
	protected final void func_146284_a(GuiButton guibutton) {
		super.func_146284_a(guibutton);
		switch (guibutton.field_146127_k) {
			case 0 :
				sell();
			case 1 :
				mc.func_147108_a(parent);
				break;
		}
	}

	private void sell() {
		try {
			if (selected != null && parsePrice() > 0 && selected.stack != null) {
				// Rebuilds the inventory index: row 3 maps to the column, main row r to column +
				// (r + 1) * 9, so row 1 column 4 gives 22.
				int yOffset = selected.row == 3 ? 0 : selected.row + 1;
				// Sends the numeric item id and func_77960_j joined by ':', then field_77994_a,
				// the index and the price, for example '/auction sell 1:0 5 22 1500'.
				Minecraft.func_71410_x().field_71439_g
						.func_71165_d("/auction sell " + Item.func_150891_b(selected.stack.func_77973_b()) + ":"
								+ selected.stack.func_77960_j() + " " + selected.stack.field_77994_a + " "
								+ (selected.column + yOffset * 9) + " " + parsePrice());
				// The fee uses the price the last frame copied into selected.
				ZoneStatusHud.money -= feeFor(selected.price);
				if (mc.field_71439_g.field_71071_by.func_70301_a(selected.column + yOffset * 9).field_77994_a <= 1)
					selected = null;
			}
			mc.field_71439_g.func_85030_a("mcb:shop_buy", 1, 1);
		} catch (Exception ex) {
			Minecraft.func_71410_x().field_71439_g.func_145747_a(
					new ChatComponentText("Error: " + ex.getMessage() + ". Please report this bug! " + "Sorry."));
			ex.printStackTrace();
		}
	}

	private static boolean canAfford(int price) {
		if (ZoneStatusHud.money < price) {
			return false;
		}
		return true;
	}

	private void drawItem(ItemStack itemstack, int x, int y) {
		if (itemstack == null || itemstack.func_77973_b() == null)
			return;
		RenderHelper.func_74520_c();
		this.itemRenderer.func_175042_a(itemstack, x, y);
		this.itemRenderer.func_180453_a(this.field_146289_q, itemstack, x, y, null);
	}

	@Override
	public final boolean func_73868_f() {
		return false;
	}

	@Override
	protected final void func_73869_a(char typedChar, int keyCode) {
		if (keyCode == 1 || keyCode == this.mc.field_71474_y.field_151445_Q.func_151463_i()) {
			this.mc.field_71439_g.func_71053_j();
			return;
		}
		// LWJGL codes 2 to 11 are the number row and 14 is Back, so only digits and deletions
		// reach the field.
		if ((keyCode >= 2 && keyCode <= 11) || keyCode == 14) {
			priceField.func_146201_a(typedChar, keyCode);
		}
	}

	@Override
	public final void func_73876_c() {
		priceField.func_146178_a();
		super.func_73876_c();
	}
}
