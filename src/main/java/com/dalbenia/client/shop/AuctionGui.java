/*
 * Shows an auction screen with a paged 8-by-8 grid of item stacks from AuctionData, a countdown to
 * the auction's end, details of the clicked listing and a BUY button that sends a chat command.
 * Mouse clicks change the page and the selected listing. Each draw rebuilds the button list from
 * that selection, so BUY is enabled only when canBuySelected passes. Buying subtracts the price
 * from the local money and copies it into ZoneStatusHud.money. The static refreshPending and
 * lastRefreshTime throttle the '/auction update' request sent once the countdown passes zero.
 */
package com.dalbenia.client.shop;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import com.dalbenia.client.AuctionListing;
import com.dalbenia.client.data.AuctionData;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.FMLClientHandler;

import org.lwjgl.opengl.GL11;

/**
 * The item renderer and the refresh throttle are static, so every instance of this screen shares
 * them.
 */
public final class AuctionGui extends GuiScreen
{
    /**
     * One 256x256 sheet supplies the background and both 17x17 highlight sprites, at u=194 for a
     * buyable selection and u=176 for any other.
     */
    private static final ResourceLocation auctionTexture = new ResourceLocation("mcb", "gui/auction.png");
    private InventoryPlayer playerInventory;
    private Minecraft mc;
    /**
     * Reassigned by every constructor call; drawItemStack reads it through the class.
     */
    private static RenderItem itemRenderer;

    public AuctionData auctionData;
    /**
     * Zero-based page index. The click handler raises it with no upper bound, so pages past the
     * last listing show an empty grid.
     */
    private int page;
    /**
     * guiLeft and guiTop are recomputed on every draw, and clicks are measured against the last
     * drawn values. They stay 0 until the first draw.
     */
    private int guiLeft;
    private int guiTop;
    /**
     * Cleared on every page change. canBuySelected and canAfford dereference it, so the draw
     * method calls them only after a null check.
     */
    public AuctionListing selected;

    /**
     * Within this class it is only ever set to true, and it blocks further update requests while
     * true.
     */
    public static boolean refreshPending = false;

    private static long lastRefreshTime = 0;

    /**
     * Forces two decimals and at least one integer digit, e.g. 5 becomes "5.00" and 1234.5 becomes
     * "1234.50".
     */
    private NumberFormat priceFormat = new DecimalFormat("#0.00");

    /**
     * Reads the client player's inventory at construction, so a player must exist. The HUD money
     * is seeded from the auction data.
     */
    public AuctionGui(final AuctionData auctionData_) {
        this.mc = FMLClientHandler.instance().getClient();
        itemRenderer = this.mc.func_175599_af();
        this.playerInventory = this.mc.field_71439_g.field_71071_by;
        this.page = 0;
        this.auctionData = auctionData_;
        ZoneStatusHud.money = auctionData_.money;
    }

    @Override
    public final void func_73866_w_() {
        super.func_73866_w_();
    }

    @Override
    protected final void func_73864_a(final int mouseX, final int mouseY, final int mouseButton) {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        // Only mouse buttons 0 and 1 are handled; the super call above still sees every button.
        if (mouseButton != 0 && mouseButton != 1) {
            return;
        }
        final int relX = mouseX - this.guiLeft;
        final int relY = mouseY - this.guiTop;
        // Page arrows: relX 157..167 with relY 62..81 goes back (never below page 0), and relY
        // 99..118 goes forward.
        if (relX < 168 && relX > 156) {
            if (relY < 82 && relY > 61) {
                if (this.page > 0) {
                    --this.page;
                    this.selected = null;
                }
            } else if (relY < 119 && relY > 98) {
                ++this.page;
                this.selected = null;
            }
        }
        // Cell (row i, column j) accepts relX 8+18j..26+18j and relY 20+18i..38+18i. Adjacent
        // cells share a one-pixel edge, where the lower index wins because the scan is row-major.
        for (int i = 0; i < 8; ++i) {
            for (int j = 0; j < 8; ++j) {
                if (relX > 7 + j * 18 && relX < 27 + j * 18 && relY > 19 + i * 18 && relY < 39 + i * 18) {
                    // The index is ((page*8)+i)*8+j, because + binds tighter than <<. That gives
                    // 64 listings per page. For example, page 1, row 2, column 3 gives (8+2)*8+3 =
                    // 83. A click on an empty cell leaves the selection unchanged.
                    if (this.auctionData.listings.size() <= j + ((this.page << 3) + i << 3)) {
                        return;
                    }
                    final AuctionListing listing;
                    // A null listing or a listing with a null stack also leaves the selection
                    // unchanged.
                    if ((listing = this.auctionData.listings
                            .get(j + ((this.page << 3) + i << 3))) != null && listing.stack != null) {
                        this.selected = listing;
                        return;
                    }
                    return;
                }
            }
        }
    }

    /**
     * Price colour depends on whether the player can afford the listing. The base price is
     * appended raw, without priceFormat.
     */
    private void drawListingDetails(final AuctionListing auctionListing) {
        this.func_73731_b(this.field_146289_q, auctionListing.stack.func_82833_r(), this.guiLeft + 6, this.guiTop + 172, 16777215);
        this.func_73732_a(this.field_146289_q, this.priceFormat.format(auctionListing.price) + "$",
                this.guiLeft + 136, this.guiTop + 193, this.canAfford(1) ? 43264 : 16711680);
        this.func_73732_a(this.field_146289_q, new StringBuilder().append(auctionListing.basePrice).append("$").toString(),
                this.guiLeft + 148, this.guiTop + 212, 14277081);
        this.func_73731_b(this.field_146289_q, "by", this.guiLeft + 72, this.guiTop + 230, 12237498);
        this.func_73731_b(this.field_146289_q, auctionListing.seller, this.guiLeft + 90, this.guiTop + 230, 16777215);
    }

    /**
     * Negative input requests a server refresh and shows 00:00. Minutes are not capped: 125 gives
     * "02:05" and 3600 gives "60:00".
     */
    private String formatTime(int seconds) {
        if (seconds < 0) {
            this.requestRefresh();
            seconds = 0;
        }
        final String minutesText = (seconds / 60 < 10) ? ((seconds / 60 < 0) ? "00" : ("0" + seconds / 60)) : (seconds / 60 + "");
        final String secondsText = (seconds % 60 < 10) ? ((seconds % 60 < 0) ? "00" : ("0" + seconds % 60)) : (seconds % 60 + "");
        return minutesText + ":" + secondsText;
    }

    private void requestRefresh() {
        // A request is sent only if none is pending and more than 1000 ms have passed since the
        // last send. After the first send, nothing more goes out until refreshPending is set false
        // again.
        if (!AuctionGui.refreshPending && !(System.currentTimeMillis() - AuctionGui.lastRefreshTime <= 1000L)) {
            // Sent as a chat command from the player, so the server answers it like typed input.
            this.mc.field_71439_g.func_71165_d("/auction update");
            AuctionGui.refreshPending = true;
            AuctionGui.lastRefreshTime = System.currentTimeMillis();
        }
    }

    @Override
    public final void func_73863_a(final int mouseX, final int mouseY, final float partialTicks) {
        final ScaledResolution scaledResolution;
        final int scaledWidth = (scaledResolution = new ScaledResolution(this.mc)).func_78326_a();
        final int scaledHeight = scaledResolution.func_78328_b();
        this.func_146276_q_();
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        // Centres a 176-wide panel. For example, a 427x240 scaled screen gives guiLeft 125 and
        // guiTop -2.
        this.guiLeft = scaledWidth / 2 - 88;
        this.guiTop = scaledHeight / 2 - 122;
        this.mc.field_71446_o.func_110577_a(AuctionGui.auctionTexture);
        this.func_146110_a(this.guiLeft, this.guiTop, 0.0f, 0.0f, 176, 256, 256.0f, 256.0f);
        // Long division truncates toward zero: 1500 ms left gives 1, and -500 ms gives 0. The
        // refresh therefore fires only once the end is a full second past.
        final int secondsLeft = (int) ((this.auctionData.endTime - System.currentTimeMillis()) / 1000L);
        final String timeText = this.formatTime(secondsLeft);
        this.func_73731_b(this.field_146289_q, "AUCTION", this.guiLeft + 12, this.guiTop + 6, 12237498);
        // The timer switches colour when 10 seconds or fewer remain.
        this.func_73732_a(this.field_146289_q, timeText, this.guiLeft + 151, this.guiTop + 6, (secondsLeft > 10) ? 16777215
                : 16361260);
        // Buttons are rebuilt every frame, so their state always follows the current selection. Id
        // 0 is BUY and id 1 is OPEN, matching the action handler.
        this.field_146292_n.clear();
        final GuiButton openButton = new GuiButton(1, this.guiLeft + 6, this.guiTop + 221, 47, 20, "< OPEN");
        this.field_146292_n.add(openButton);
        if (this.selected != null) {
            this.drawListingDetails(this.selected);
            if (this.canBuySelected()) {
                this.mc.field_71446_o.func_110577_a(AuctionGui.auctionTexture);
                // The highlight row is selected.row minus page*8. For example, row 10 on page 1 is
                // drawn at grid row 2.
                this.func_146110_a(guiLeft + 7 + this.selected.column * 18,
                        guiTop + 19 + (this.selected.row - (this.page << 3)) * 18, 194.0f, 0.0f, 17, 17, 256.0f,
                        256.0f);
                final GuiButton buyButton = new GuiButton(0, this.guiLeft + 9, this.guiTop + 190, 60, 20, "BUY");
                this.field_146292_n.add(buyButton);
            } else {
                this.mc.field_71446_o.func_110577_a(AuctionGui.auctionTexture);
                this.func_146110_a(guiLeft + 7 + this.selected.column * 18,
                        guiTop + 19 + (this.selected.row - (this.page << 3)) * 18, 176.0f, 0.0f, 17, 17, 256.0f,
                        256.0f);
                final GuiButton disabledBuyButton = new GuiButton(0, this.guiLeft + 9, this.guiTop + 190, 60, 20, "BUY");
                disabledBuyButton.field_146124_l = false;
                this.field_146292_n.add(disabledBuyButton);
            }
        } else {
            final GuiButton disabledBuyButton = new GuiButton(0, this.guiLeft + 9, this.guiTop + 190, 60, 20, "BUY");
            disabledBuyButton.field_146124_l = false;
            this.field_146292_n.add(disabledBuyButton);
        }
        // Each item is drawn one pixel inside its clickable cell, at 8+18j and 20+18i. Indexes use
        // the same page formula as the click handler.
        for (int i = 0; i < 8; ++i) {
            for (int j = 0; j < 8; ++j) {
                if (this.auctionData.listings.size() > j + ((this.page << 3) + i << 3)) {
                    this.drawItemStack(
                            this.auctionData.listings.get(j + ((this.page << 3) + i << 3)).stack,
                            guiLeft + 8 + j * 18, guiTop + 20 + i * 18);
                }
            }
        }
        RenderHelper.func_74518_a();
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    @Override
    protected final void func_146284_a(final GuiButton guiButton) {
        super.func_146284_a(guiButton);
        switch (guiButton.field_146127_k) {
            case 0: {
                this.buyListing(1);
                break;
            }
            case 1: {
                this.openInventoryScreen();
                break;
            }
        }
    }

    private void openInventoryScreen() {
        // Hands this screen to AuctionAddScreen together with the player's inventory.
        this.mc.func_147108_a(new AuctionAddScreen(this.playerInventory, this));
    }

    /**
     * Sends the buy command by listing id, subtracts the price locally and calls func_71053_j on
     * the player. The purchase sound plays even when nothing is selected. Any exception is shown
     * in chat and its stack trace printed.
     */
    private void buyListing(final int quantity) {
        try {
            if (this.selected != null) {
                Minecraft.func_71410_x().field_71439_g
                        .func_71165_d("/auction buy " + this.selected.id);
                // Deduct the price locally until the server sends updated data
                ZoneStatusHud.money = (this.auctionData.money -= this.selected.price);
                Minecraft.func_71410_x().field_71439_g.func_71053_j();
            }
            this.mc.field_71439_g.func_85030_a("mcb:shop_buy", 1.0f, 1.0f);
        } catch (Exception ex) {
            Minecraft.func_71410_x().field_71439_g
                    .func_145747_a(new ChatComponentText("Error: " + ex.getMessage() + ". Please report this bug! Sorry."));
            ex.printStackTrace();
        }
    }

    /**
     * Needs a non-null selection. A listing is buyable when it is affordable and its seller string
     * differs from the player's display name.
     */
    private boolean canBuySelected() {
        if (this.canAfford(1) && !this.selected.seller
                .equals(Minecraft.func_71410_x().field_71439_g.getDisplayNameString())) {
            return true;
        }
        return false;
    }

    /**
     * The quantity argument is not read. A price equal to the money counts as affordable: price
     * 10.00 with money 10.00 returns true.
     */
    private boolean canAfford(final int quantity) {
        if (this.selected.price > this.auctionData.money) {
            return false;
        }
        return true;
    }

    private void drawItemStack(final ItemStack itemStack, final int x, final int y) {
        // Empty cells and listings with no item are skipped.
        if (itemStack == null || itemStack.func_77973_b() == null) {
            return;
        }
        RenderHelper.func_74520_c();
        AuctionGui.itemRenderer.func_175042_a(itemStack, x, y);
        AuctionGui.itemRenderer.func_180453_a(this.field_146289_q, itemStack, x, y, null);
    }

    public final boolean func_73868_f() {
        return false;
    }

    @Override
    protected final void func_73869_a(final char typedChar, final int keyCode) {
        // Closes on key code 1 or on the key code of the field_151445_Q binding. Every other key
        // is ignored, and super is not called.
        if (keyCode == 1 || keyCode == this.mc.field_71474_y.field_151445_Q.func_151463_i()) {
            this.mc.field_71439_g.func_71053_j();
        }
    }
}
