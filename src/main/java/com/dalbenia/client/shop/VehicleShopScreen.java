/*
 * Runs a client-side shop screen for driveable vehicles and other shop items, with a live preview
 * of the selected vehicle in the world. The constructor puts each driveable type that has a shop
 * entry into one of five sorted lists, and entries for non-vehicle items form a separate Tools
 * list. Static fields keep the chosen category, scroll position and selection when the screen is
 * closed and opened again. Each frame, drawing rebuilds row buttons when they were cleared, spawns
 * or replaces the preview vehicle, and shows stats, price, level and a PIN field; mouse and key
 * handlers change the category, row, paint color and PIN. Buying sends a chat-command packet to
 * the server and lowers the local balance at once, while func_73866_w_ and func_146281_b move the
 * camera onto a temporary preview entity and back to the player.
 */
package com.dalbenia.client.shop;

import com.flansmod.client.ColorUtils;
import com.flansmod.common.driveables.DriveableData;
import com.flansmod.common.driveables.DriveableType;
import com.flansmod.common.driveables.EntityDriveable;
import com.flansmod.common.driveables.EntityPlane;
import com.flansmod.common.driveables.EntityVehicle;
import com.flansmod.common.driveables.EntityWheel;
import com.flansmod.common.driveables.EnumDriveablePart;
import com.flansmod.common.driveables.EnumPlaneMode;
import com.flansmod.common.driveables.EnumWeaponType;
import com.flansmod.common.driveables.ItemPlane;
import com.flansmod.common.driveables.ItemVehicle;
import com.flansmod.common.driveables.PlaneType;
import com.flansmod.common.driveables.Seat;
import com.flansmod.common.driveables.VehicleType;
import com.flansmod.common.parts.PartType;
import com.flansmod.common.vector.Vector3f;
import com.dalbenia.client.MCBreakdownClient;
import com.dalbenia.client.data.ShopData;
import com.dalbenia.client.data.ShopEntry;
import com.dalbenia.network.ChatMessagePacket;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.client.FMLClientHandler;
import net.minecraftforge.fml.relauncher.ReflectionHelper;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public final class VehicleShopScreen extends GuiScreen
{
    /**
     * Sheet holding the panel, the list background and the disabled Buy overlay; every textured
     * draw passes its size through textureWidth and textureHeight.
     */
    static final ResourceLocation shopTexture = new ResourceLocation("mcb", "gui/shopVehicles.png");
    /**
     * Where the preview vehicle spawns relative to the player: 0.8 blocks up and 14 blocks along
     * +Z.
     */
    private static final Vector3f spawnOffset = new Vector3f(0.0F, 0.8F, 14.0F);
    Minecraft mc;
    private World world;
    private static RenderItem itemRender;
    private int guiLeft;
    private int guiTop;
    /**
     * First visible row of the item list; static like the category, list visibility and selection,
     * so all of them carry over to the next opening.
     */
    private static int scrollOffset = 0;
    /**
     * A value of 0 or more indexes currentList; a negative value n stands for shopItems entry
     * -n-1, so -1 is the first tool and -3 the third.
     */
    static int selectedIndex = 0;
    private GuiTextField pinField;
    /**
     * Index into ColorUtils colorList, changed by clicking the paint can and reset to 0 whenever a
     * row is selected.
     */
    private int colorIndex = 0;
    /**
     * Values 0 to 4 pick a list in categories; 5 is Tools, which the draw code treats as item mode
     * because it is not below categories.length.
     */
    private static int categoryIndex = 0;
    private static boolean listVisible = true;
    /**
     * Item rows are built lazily: anything that changes the visible rows empties itemButtons, and
     * the next draw rebuilds them.
     */
    private ArrayList categoryButtons = new ArrayList();
    private ArrayList itemButtons = new ArrayList();
    private PreviewEntity previewEntity;
    private EntityDriveable previewVehicle;
    /**
     * Scaled screen height recorded on the first opening, compared on later inits.
     */
    private static int lastScreenHeight = 0;
    private ShopData shopData;
    /**
     * Lists in button order: modern vehicles, modern helicopters, modern aircraft, WW2 vehicles,
     * WW2 planes.
     */
    private ArrayList[] categories;
    private ArrayList currentList;
    private ArrayList shopItems;
    float textureWidth = 376.0F;
    float textureHeight = 273.0F;

    public VehicleShopScreen(EntityPlayerSP player, ShopData shop)
    {
        this.shopItems = new ArrayList();
        this.mc = FMLClientHandler.instance().getClient();
        itemRender = this.mc.func_175599_af();
        this.world = player.field_70170_p;
        this.shopData = shop;
        HashMap priceMap = new HashMap();
        HashMap levelMap = new HashMap();
        // Working on a clone keeps the removal and sort below from changing DriveableType.types
        // itself.
        ArrayList types = (ArrayList)DriveableType.types.clone();
        this.categories = new ArrayList[5];

        for (int i = 0; i < this.categories.length; ++i)
        {
            this.categories[i] = new ArrayList();
        }

        ArrayList unavailable = new ArrayList();
        Iterator typeIterator = types.iterator();

        while (typeIterator.hasNext())
        {
            DriveableType type = (DriveableType)typeIterator.next();
            ShopEntry entry = shop.entryFor(type.item);

            // Types with no shop entry are collected and removed after the loop rather than during
            // iteration.
            if (entry == null)
            {
                unavailable.add(type);
            }
            else
            {
                priceMap.put(type, Integer.valueOf(entry.price));
                levelMap.put(type, Integer.valueOf(entry.level));
            }
        }

        types.removeAll(unavailable);
        // Sorting before the split means each category keeps the order ShopSortComparator gives
        // from the level and price maps.
        types.sort(new ShopSortComparator(this, levelMap, priceMap));
        typeIterator = types.iterator();

        while (typeIterator.hasNext())
        {
            DriveableType type = (DriveableType)typeIterator.next();
            boolean isPlane = type instanceof PlaneType;
            String[] split = type.contentPack.split("/");

            // The WW2 test runs first, so a WW2 helicopter goes to WW2 planes (index 4) and any
            // non-plane WW2 type to index 3.
            if (split.length > 0 && split[split.length - 1].contains("WW2"))
            {
                this.categories[(isPlane ? 1 : 0) + 3].add(type);
            }
            else
            {
                // Outside WW2 packs, helicopter-mode planes go to 1, other planes to 2 and
                // everything else to 0.
                int category = type instanceof PlaneType && ((PlaneType)type).mode == EnumPlaneMode.HELI ? 1 : (type instanceof PlaneType ? 2 : 0);
                this.categories[category].add(type);
            }
        }

        Iterator entryIterator = shop.entries.iterator();

        while (entryIterator.hasNext())
        {
            ShopEntry entry = (ShopEntry)entryIterator.next();

            // Entries whose stack is neither a vehicle item nor a plane item become the Tools
            // list, in shop order.
            if (!(entry.stack.func_77973_b() instanceof ItemVehicle) && !(entry.stack.func_77973_b() instanceof ItemPlane))
            {
                this.shopItems.add(entry);
            }
        }

        // When Tools was the remembered category, currentList stays null; in that mode the draw
        // code reads shopItems instead.
        if (categoryIndex < this.categories.length)
        {
            this.currentList = this.categories[categoryIndex];
        }
    }

    /**
     * Runs when the screen opens and again on every resize, so the buttons and the preview entity
     * are rebuilt each time.
     */
    @Override
	public final void func_73866_w_()
    {
        super.func_73866_w_();
        // The preview entity starts at the player's pose and is handed to func_175607_a.
        // func_146281_b hands the player back and removes it, so the two must stay paired. A resize
        // runs this again, so the earlier one is removed first.
        if (this.previewEntity != null)
            this.previewEntity.func_70106_y();
        this.previewEntity = new PreviewEntity(Minecraft.func_71410_x().field_71441_e);
        EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
        this.previewEntity.func_70080_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, player.field_70177_z, player.field_70125_A);
        this.world.func_72838_d(this.previewEntity);
        Minecraft.func_71410_x().func_175607_a(this.previewEntity);
        ScaledResolution resolution = new ScaledResolution(this.mc);
        resolution.func_78326_a();
        int height = resolution.func_78328_b();
        // Fixed panel origin; func_73863_a sets the same values every frame.
        this.guiLeft = 1;
        this.guiTop = 20;
        // Id 0 is the Buy button: func_146284_a acts only on this id, and func_73863_a toggles it
        // as element 0, so it must stay first in field_146292_n.
        this.field_146292_n.add(new GuiButton(0, this.guiLeft + 78, this.guiTop + 197, 40, 20, "Buy"));
        Keyboard.enableRepeatEvents(true);
        this.pinField = new GuiTextField(0, this.field_146289_q, this.guiLeft + 10, this.guiTop + 208, 40, this.field_146289_q.field_78288_b + 2);
        // Four characters at most, the exact length isPinValid demands for vehicles.
        this.pinField.func_146203_f(4);
        this.pinField.func_146185_a(true);
        this.pinField.func_146189_e(true);
        this.pinField.func_146195_b(true);
        this.pinField.func_146193_g(16777215);
        // Category rows sit 12 px apart from y 36; the list drawn by func_73863_a starts at 35 +
        // 12 × categoryIndex, level with its row.
        int y = this.guiTop + 16;
        this.categoryButtons.clear();
        this.categoryButtons.add(new ShopButton(this, 14, y, 115, 12, "Modern Vehicles", 16777215, () -> this.selectCategory(0)));
        this.categoryButtons.add(new ShopButton(this, 14, y + 12, 115, 12, "Modern Helicopters", 16777215, () -> this.selectCategory(1)));
        this.categoryButtons.add(new ShopButton(this, 14, y + 24, 115, 12, "Modern Aircraft", 16777215, () -> this.selectCategory(2)));
        this.categoryButtons.add(new ShopButton(this, 14, y + 36, 115, 12, "WW2 Vehicles", 16777215, () -> this.selectCategory(3)));
        this.categoryButtons.add(new ShopButton(this, 14, y + 48, 115, 12, "WW2 Planes", 16777215, () -> this.selectCategory(4)));
        // Index 5 is past the end of categories, so selectCategory switches to Tools mode.
        this.categoryButtons.add(new ShopButton(this, 14, y + 60, 115, 12, "Tools", 16777215, () -> this.selectCategory(5)));
        this.itemButtons.clear();

        // The first opening only records the height; a later init at a different height goes back
        // to category 0 through selectCategory, which also resets selection and scroll.
        if (lastScreenHeight == 0)
        {
            lastScreenHeight = height;
        }
        else if (lastScreenHeight != height)
        {
            this.selectCategory(0);
        }
    }

    /**
     * Picking the open category toggles its list; picking another one always shows it. Example:
     * with 2 open, clicking 2 hides the list, clicking 2 again shows it, clicking 3 shows category
     * 3.
     */
    private void selectCategory(int i)
    {
        listVisible = i != categoryIndex || !listVisible;
        categoryIndex = i;
        selectedIndex = 0;

        if (categoryIndex < this.categories.length)
        {
            this.currentList = this.categories[categoryIndex];
        }
        else
        {
            selectedIndex = -1;
        }

        // Emptying itemButtons and the scroll makes the next draw rebuild the rows from the top of
        // the new list.
        this.itemButtons.clear();
        scrollOffset = 0;
    }

    @Override
	protected final void func_146284_a(GuiButton button)
    {
        // This relies on func_73863_a disabling the Buy button unless the entry is affordable and
        // the level is met; funds and level are not checked again here.
        if (button.field_146127_k == 0 && this.isPinValid())
        {
            boolean closeScreen = true;
            boolean premium = this.shopData.premium > 0;
            // Players without premium always send paint 0, whatever color the can shows.
            int paintColor = premium ? this.colorIndex : 0;

            if (selectedIndex < 0)
            {
                // A tool sends "shop buy <item id> 1" and keeps the screen open; a vehicle also
                // sends the PIN and paint index and closes the screen.
                MCBreakdownClient.network.sendToServer(new ChatMessagePacket("shop buy " + Item.func_150891_b(((ShopEntry)this.shopItems.get(-selectedIndex - 1)).stack.func_77973_b()) + " 1"));
                closeScreen = false;
            }
            else
            {
                MCBreakdownClient.network.sendToServer(new ChatMessagePacket("shop buy " + Item.func_150891_b(((DriveableType)this.currentList.get(selectedIndex)).item) + " 1" + " " + this.pinField.func_146179_b() + " " + paintColor));
                Minecraft.func_71410_x().field_71439_g.func_71053_j();
            }

            // The balance is lowered locally at once, in both shopData and ZoneStatusHud. For
            // example, 5000 minus a price of 1200 shows 3800 before the server answers.
            if (selectedIndex < 0)
            {
                ZoneStatusHud.money = this.shopData.money = this.shopData.money - ((ShopEntry)this.shopItems.get(-selectedIndex - 1)).price;
            }
            else
            {
                ZoneStatusHud.money = this.shopData.money = this.shopData.money - this.shopData.entryFor(((DriveableType)this.currentList.get(selectedIndex)).item).price;
            }

            if (closeScreen)
            {
                this.mc.field_71439_g.func_71053_j();
            }

            // The purchase sound plays for both tools and vehicles.
            this.mc.field_71439_g.func_85030_a("mcb:shop_buy", 1.0F, 1.0F);
        }
    }

    private boolean canBuy(ShopEntry entry)
    {
        // A missing entry can never be bought.
        return entry == null ? false : this.meetsLevel(entry) && this.hasFunds(entry);
    }

    private boolean hasFunds(ShopEntry entry)
    {
        return this.shopData.money >= entry.price;
    }

    private boolean meetsLevel(ShopEntry entry)
    {
        // Entries at level 0 are open to everyone; otherwise the player's level must reach the
        // entry's. Example: level 3 against 5 fails, 5 against 5 passes.
        return this.shopData.level < entry.level && entry.level != 0 ? false : true;
    }

    private void selectItem(int i)
    {
        selectedIndex = i;
        this.colorIndex = 0;
    }

    /**
     * Order per frame: panel, intro fade, list background, titles, category buttons, paint can,
     * rows, details of the selection, Buy state, vanilla buttons, paint tooltip, then
     * preview-vehicle upkeep.
     */
    @Override
	public final void func_73863_a(int x, int y, float partialTicks)
    {
        ScaledResolution sr = new ScaledResolution(this.mc);
        sr.func_78326_a();
        int height = sr.func_78328_b();
        GL11.glEnable(GL11.GL_BLEND);
        this.mc.field_71446_o.func_110577_a(shopTexture);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.guiLeft = 1;
        this.guiTop = 20;
        this.func_146110_a(this.guiLeft, this.guiTop, 0.0F, 0.0F, 130, 224, this.textureWidth, this.textureHeight);
        EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;

        // For the preview entity's first 10 ticks the camera glides away from the player while a
        // black overlay fades. Example at mix 0.5: alpha byte 128, camera 0.5 blocks toward -X, 1
        // toward +Z and 1.5 plus eye height up, yaw fixed at -30, pitch halfway between the
        // player's and 10.
        if (this.previewEntity != null && this.previewEntity.field_70173_aa < 10)
        {
            float mix = (this.previewEntity.field_70173_aa + partialTicks) / 10.0F;
            int alpha = (int)((1.0F - mix) * 256.0F) << 24;
            this.func_73733_a(0, 0, this.field_146294_l, this.field_146295_m, alpha, alpha);
            double xx = player.field_70165_t - mix * 1.0F;
            double yy = player.field_70163_u + 3.0F * mix + player.func_70047_e();
            double zz = player.field_70161_v + mix * 2.0F;
            float yRot = -30.0F;
            float xRot = player.field_70125_A * (1.0F - mix) + 10.0F * mix;
            this.previewEntity.func_70080_a(xx, yy, zz, yRot, xRot);
        }

        // True only in the Tools category.
        boolean itemMode = categoryIndex >= this.categories.length;
        int listY = 35 + categoryIndex * 12;
        int listSize = itemMode ? this.shopItems.size() : this.currentList.size();
        // Rows of 14 px that fit above a 10 px margin. Example: listY 59 on a 240-high screen
        // gives (240-59-10)/14 = 12 rows; listHeight then caps this at 19.
        int maxHeight = (height - listY - 10) / 14;
        int dispSize = Math.min(listSize, maxHeight);
        int listHeight = Math.min(dispSize, 19);

        if (listVisible)
        {
            // The list background is the texture strip from u 130, 3 px plus 14 px per row tall,
            // closed by a 1 px edge taken from the sheet's last row.
            this.func_146110_a(11, listY - 1, 130.0F, 0.0F, 246, 3 + listHeight * 14, this.textureWidth, this.textureHeight);
            this.func_146110_a(11, listY + 2 + listHeight * 14, 130.0F, this.textureHeight - 1.0F, 246, 1, this.textureWidth, this.textureHeight);
        }

        this.func_73731_b(this.field_146289_q, "SHOP:", this.guiLeft + 3, this.guiTop + 5, 12237498);
        this.func_73732_a(this.field_146289_q, "Vehicle Shop", this.guiLeft + 79, this.guiTop + 5, 16361260);
        Iterator buttonIterator = this.categoryButtons.iterator();

        int paintX;

        while (buttonIterator.hasNext())
        {
            ShopButton categoryButton = (ShopButton)buttonIterator.next();
            categoryButton.draw(x, y);
        }

        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        Item paintItem = Item.func_111206_d("flansmod:rainbowPaintcan");
        // The paint can appears only in a vehicle category whose valid selection is a PlaneType or
        // VehicleType.
        boolean showPaint = itemMode || this.currentList == null || selectedIndex < 0 || selectedIndex >= this.currentList.size() || !(this.currentList.get(selectedIndex) instanceof PlaneType) && !(this.currentList.get(selectedIndex) instanceof VehicleType) ? false : true;
        boolean premium = this.shopData.premium > 0;
        paintX = this.guiLeft + 55;
        int paintY = this.guiTop + 205;

        if (showPaint && paintItem != null)
        {
            this.mc.field_71446_o.func_110577_a(shopTexture);
            this.drawItemStack(new ItemStack(paintItem), paintX, paintY);
        }

        int listX = this.guiLeft + 133;

        // Rows are built only after itemButtons was emptied by a category change, a scroll or an
        // init, not every frame.
        if (this.itemButtons.isEmpty() && listVisible)
        {
            for (int index = scrollOffset; index < scrollOffset + listHeight && index < (itemMode ? this.shopItems.size() : this.currentList.size()); ++index)
            {
                int row = index - scrollOffset;
                ShopEntry entry = itemMode ? (ShopEntry)this.shopItems.get(index) : this.shopData.entryFor(((DriveableType)this.currentList.get(index)).item);
                String name;

                // Cut the name word by word until it fits the button
                for (name = entry.stack.func_82833_r(); this.field_146289_q.func_78256_a(name) > 100 && name.contains(" "); name = name.substring(0, name.lastIndexOf(32)))
                {
                    ;
                }

                // Tool rows store the negative form, so tool row 0 selects -1.
                int selection = itemMode ? -index - 1 : index;
                this.itemButtons.add(new ShopItemButton(this, listX, listY + row * 14, 120, 14, name, 16777215, () -> this.selectItem(selection), entry.stack, index, this.canBuy(entry)));
            }

            // The up arrow exists only when scrolled, the down arrow only while rows remain below
            // the window, which keeps scrollOffset within the list.
            if (scrollOffset > 0)
            {
                this.itemButtons.add(new ScrollButton(this, this.guiLeft + listX + 122, listY - 1, 12, 17, -1));
            }

            if (scrollOffset + listHeight < (itemMode ? this.shopItems.size() : this.currentList.size()))
            {
                this.itemButtons.add(new ScrollButton(this, this.guiLeft + listX + 122, listY + listHeight * 14 - 14, 12, 17, 1));
            }
        }

        Iterator itemIterator = this.itemButtons.iterator();

        while (itemIterator.hasNext())
        {
            ShopButton itemButton = (ShopButton)itemIterator.next();
            itemButton.draw(x, y);
        }

        for (int index = scrollOffset; index < listHeight; ++index)
        {
            ShopEntry entry = itemMode ? (ShopEntry)this.shopItems.get(index) : this.shopData.entryFor(((DriveableType)this.currentList.get(index)).item);

            String name;

            for (name = entry.stack.func_82833_r(); this.field_146289_q.func_78256_a(name) > 110 && name.contains(" "); name = name.substring(0, name.lastIndexOf(32)))
            {
                ;
            }

            this.mc.field_71446_o.func_110577_a(shopTexture);
        }

        // Set only in a vehicle category with a selection inside currentList; null for tools.
        DriveableType selectedType = !itemMode && selectedIndex >= 0 && selectedIndex < this.currentList.size() ? (DriveableType)this.currentList.get(selectedIndex) : null;
        boolean affordable = false;

        // With no vehicle and no valid tool selected, the preview vehicle is removed; the
        // shopItems lookup runs only for a negative index because of the short-circuit.
        if (selectedType == null && (selectedIndex >= 0 || -selectedIndex - 1 >= this.shopItems.size() || this.shopItems.get(-selectedIndex - 1) == null))
        {
            if (this.previewVehicle != null)
            {
                this.previewVehicle.func_70106_y();
            }
        }
        else
        {
            if (selectedType != null)
            {
                // A preview is built only when the selected type changes, so one entity persists
                // across frames for the same row.
                if (this.previewVehicle == null || this.previewVehicle.getDriveableType() != selectedType)
                {
                    if (this.previewVehicle != null)
                    {
                        this.previewVehicle.func_70106_y();
                    }

                    // The tag gives DriveableData a rotary engine, the type's short name, each
                    // part's health from the type (0 where the type lists none) and no fire.
                    NBTTagCompound tag = new NBTTagCompound();
                    tag.func_74778_a("Engine", PartType.getPart("rotaryEngine").shortName);
                    tag.func_74778_a("Type", selectedType.shortName);
                    EnumDriveablePart[] parts = EnumDriveablePart.values();

                    for (int i = 0; i < parts.length; ++i)
                    {
                        EnumDriveablePart part = parts[i];
                        tag.func_74768_a(part.getShortName() + "_Health", selectedType.health.get(part) == null ? 0 : selectedType.health.get(part).health);
                        tag.func_74757_a(part.getShortName() + "_Fire", false);
                    }

                    DriveableData data = new DriveableData(tag);
                    Field idField;
                    int savedId;

                    // Create the preview vehicle with a high entity id, then restore the global id counter
                    try
                    {
                        idField = ReflectionHelper.findField(Entity.class, new String[] {"nextEntityID", "field_70152_a"});
                        idField.setAccessible(true);
                        savedId = idField.getInt(null);
                        idField.set(null, Integer.valueOf(1000000000));
                    }
                    catch (Exception e)
                    {
                        // If the field can't be reached, the method returns, so the rest of this
                        // frame is not drawn, the Buy state and vanilla buttons included, and the
                        // next frame tries again.
                        e.printStackTrace();
                        return;
                    }

                    if (selectedType instanceof VehicleType)
                    {
                        this.previewVehicle = new EntityVehicle(this.world, player.field_70165_t + spawnOffset.getX(), player.field_70163_u + spawnOffset.getY(), player.field_70161_v + spawnOffset.getZ(), (VehicleType)selectedType, data);
                    }
                    else if (selectedType instanceof PlaneType)
                    {
                        this.previewVehicle = new EntityPlane(this.world, player.field_70165_t + spawnOffset.getX(), player.field_70163_u + spawnOffset.getY(), player.field_70161_v + spawnOffset.getZ(), (PlaneType)selectedType, data);
                    }

                    // Turns the vehicle -50 degrees from the preview entity's yaw; planes get the
                    // same angle again every frame further down.
                    this.previewVehicle.axes.setAngles(this.previewEntity.field_70177_z - 50.0F, 0.0F, 0.0F);

                    try
                    {
                        idField.set(null, Integer.valueOf(savedId));
                    }
                    catch (IllegalAccessException e)
                    {
                        e.printStackTrace();
                    }

                    if (this.previewVehicle != null)
                    {
                        // A fixed id one below Integer.MAX_VALUE is set before the vehicle joins
                        // the client world.
                        this.previewVehicle.func_145769_d(2147483646);
                        this.world.func_72838_d(this.previewVehicle);
                    }
                }

                String typeName = selectedType.name;

                if (typeName.length() > 16)
                {
                    String shortName = typeName.substring(0, 15) + "...";
                }

                // Lines are added in display order (weapons, gun seats, passengers, armor,
                // stealth, radar, smoke), so with five or more weapons the later stats fall
                // outside the five drawn lines.
                ArrayList stats = new ArrayList();
                Iterator weaponIterator = selectedType.weaponTypes.iterator();

                while (weaponIterator.hasNext())
                {
                    DriveableType.DriveableWeaponType weapon = (DriveableType.DriveableWeaponType)weaponIterator.next();

                    if (weapon.weaponType != EnumWeaponType.NONE)
                    {
                        String weaponName = weapon.name;

                        // Generic slot names are replaced by the name of the first accepted ammo;
                        // other weapon names are shown unchanged.
                        if ((weapon.name.equals("Missile") || weapon.name.equals("Shell") || weapon.name.equals("Primary") || weapon.name.equals("Secondary")) && !weapon.acceptedAmmo.isEmpty())
                        {
                            weaponName = weapon.acceptedAmmo.get(0).name;
                        }

                        stats.add(weaponName);
                    }
                }

                // Starting at -1 leaves one seat without a gun uncounted. Example: four seats, one
                // with a gun, gives gunners 1 and passengers 2, shown as "Gunner: <gun>" and
                // "Passengers: 2".
                int passengers = -1;
                int gunners = 0;
                String gunName = null;
                Seat[] seats = selectedType.seats;

                for (int i = 0; i < seats.length; ++i)
                {
                    Seat seat = seats[i];

                    if (seat.gunType != null)
                    {
                        String seatGunName = seat.gunType.name;

                        if (seat.gunType.shortName.equalsIgnoreCase("HeliGun"))
                        {
                            seatGunName = "25mm HE";
                        }

                        // With several gun seats only the last seat's gun name is kept, shown as
                        // "2x <name>" and so on.
                        gunName = seatGunName;
                        ++gunners;
                    }
                    else
                    {
                        ++passengers;
                    }
                }

                if (gunName != null)
                {
                    if (gunners == 1)
                    {
                        stats.add("Gunner: " + gunName);
                    }
                    else
                    {
                        stats.add(gunners + "x " + gunName);
                    }
                }

                if (passengers > 0)
                {
                    stats.add("Passengers: " + passengers);
                }

                // Armor is the core part's health, so the type's health map must hold a core
                // entry.
                stats.add("Armor: " + selectedType.health.get(EnumDriveablePart.core).health);

                if (selectedType.stealth)
                {
                    stats.add("Stealth technology");
                }

                if (selectedType.hasRadar)
                {
                    stats.add("Anti Air Radar");
                }

                // The smoke count is listed only for ground vehicles.
                if (selectedType.numFlareSlots > 0 && selectedType instanceof VehicleType)
                {
                    stats.add(selectedType.numFlareSlots + "x IR Smoke");
                }

                // At most five stat lines, 10 px apart, each cut word by word to 100 px while it has
                // a space.
                for (int i = 0; i < 5 && stats.size() > i; ++i)
                {
                    String line = (String)stats.get(i);

                    while (this.field_146289_q.func_78256_a(line) > 100 && line.contains(" "))
                    {
                        line = line.substring(0, line.lastIndexOf(32));
                    }

                    this.func_73731_b(this.field_146289_q, line, this.guiLeft + 9, this.guiTop + 90 + i * 10, 16777215);
                }
            }
            else if (this.previewVehicle != null)
            {
                this.previewVehicle.func_70106_y();
            }

            // For tools the entry is read from shopItems by decoding the negative index;
            // affordable then drives the Buy button state below.
            ShopEntry entry = selectedType != null ? this.shopData.entryFor(selectedType.item) : (ShopEntry)this.shopItems.get(-selectedIndex - 1);
            affordable = this.canBuy(entry);

            if (entry != null)
            {
                if (selectedType == null)
                {
                    // Tools show their name, then the description split on newlines, 10 px per
                    // line.
                    String description = ShopScreen.getDescription(entry.stack);
                    int lineIndex = 0;
                    this.func_73731_b(this.field_146289_q, entry.stack.func_82833_r(), this.guiLeft + 9, this.guiTop + 91, 16361260);
                    String[] lines = description.split("\n");

                    for (int i = 0; i < lines.length; ++i)
                    {
                        String line = lines[i];
                        this.func_73731_b(this.field_146289_q, line, this.guiLeft + 9, this.guiTop + 103 + 10 * lineIndex++, 16777215);
                    }
                }

                this.func_73731_b(this.field_146289_q, "Price:", this.guiLeft + 10, this.guiTop + 143, 16777215);
                // Price and level each use one color when hasFunds or meetsLevel passes and
                // another when it fails.
                this.func_73732_a(this.field_146289_q, entry.price + " $", this.guiLeft + 34, this.guiTop + 155, this.hasFunds(entry) ? 43264 : 16711680);
                this.func_73731_b(this.field_146289_q, "Level:", this.guiLeft + 74, this.guiTop + 143, 16777215);
                this.func_73732_a(this.field_146289_q, entry.level + "", this.guiLeft + 96, this.guiTop + 155, this.meetsLevel(entry) ? 43264 : 16711680);
            }

            // The PIN prompt and field are drawn only for vehicles; tools need no PIN because
            // isPinValid returns true for a negative selection.
            if (selectedType != null)
            {
                this.func_73731_b(this.field_146289_q, "CREATE PIN:", this.guiLeft + 5, this.guiTop + 195, 13421772);
                this.func_73731_b(this.field_146289_q, "Remember the PIN to", this.guiLeft + 9, this.guiTop + 171, 8947848);
                this.func_73731_b(this.field_146289_q, "(un)lock the vehicle!", this.guiLeft + 9, this.guiTop + 181, 8947848);
                this.pinField.func_146194_f();
            }
        }

        // Otherwise the Buy button is made inactive so vanilla click handling ignores it, and the
        // overlay from texture row 224 is drawn at its place.
        if (affordable && this.isPinValid())
        {
            this.mc.field_71446_o.func_110577_a(shopTexture);
            this.field_146292_n.get(0).field_146124_l = true;
        }
        else
        {
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            this.mc.field_71446_o.func_110577_a(shopTexture);
            this.func_146110_a(this.guiLeft + 76, this.guiTop + 195, 0.0F, 224.0F, 44, 24, this.textureWidth, this.textureHeight);
            this.field_146292_n.get(0).field_146124_l = false;
        }

        super.func_73863_a(x, y, partialTicks);

        if (showPaint && x >= paintX && x <= paintX + 16 && y >= paintY && y <= paintY + 16)
        {
            List tooltip = new ArrayList();
            tooltip.add(EnumChatFormatting.BLUE + "" + EnumChatFormatting.UNDERLINE + "Paintings:");
            ColorUtils.ColorName color = ColorUtils.getInstance().colorList.get(this.colorIndex);
            tooltip.add(EnumChatFormatting.GOLD + "Color: " + color.name);
            tooltip.add(EnumChatFormatting.GOLD + "" + (this.colorIndex + 1) + "/" + ColorUtils.getInstance().colorList.size());
            tooltip.add("");

            // Extra cost is price × (priceModifier − 1), truncated: a price of 10000 with modifier
            // 1.25 gives 2500. Players without premium see the rank notice instead.
            if (premium)
            {
                double basePrice = this.shopData.entryFor(((DriveableType)this.currentList.get(selectedIndex)).item).price;
                double extraCost = basePrice * (color.priceModifier - 1.0F);
                tooltip.add(EnumChatFormatting.GREEN + "Extra cost: $" + (int)extraCost);
            }
            else
            {
                tooltip.add(EnumChatFormatting.RED + "This feature requires a premium rank");
            }

            this.func_146283_a(tooltip, x, y);
        }

        GlStateManager.func_179101_C();
        RenderHelper.func_74518_a();
        GlStateManager.func_179140_f();
        GlStateManager.func_179097_i();
        this.field_73735_i = 0.0F;
        this.field_146296_j.field_77023_b = 0.0F;
        GL11.glColor3f(1.0F, 1.0F, 1.0F);
        GlStateManager.func_179145_e();
        GlStateManager.func_179126_j();
        RenderHelper.func_74519_b();
        GlStateManager.func_179091_B();

        // Planes are re-aimed every frame to stay at -50 degrees from the preview entity's yaw.
        if (this.previewVehicle instanceof EntityPlane && this.previewEntity != null)
        {
            this.previewVehicle.axes.setAngles(this.previewEntity.field_70177_z - 50.0F, 0.0F, 0.0F);

            if (this.previewVehicle instanceof EntityVehicle)
            {
                EntityWheel[] wheels = this.previewVehicle.wheels;

                for (int i = 0; i < wheels.length; ++i)
                {
                    EntityWheel wheel = wheels[i];

                    if (wheel != null)
                    {
                        Vector3f position = this.previewVehicle.axes.findLocalVectorGlobally(this.previewVehicle.getDriveableType().wheelPositions[wheel.ID].position);
                        wheel.func_70107_b(position.x, position.y, position.z);
                    }
                }
            }
        }

        if (this.previewVehicle != null)
        {
            // Vertical motion is zeroed each frame so the preview vehicle gains no vertical speed
            // while shown.
            this.previewVehicle.field_70181_x = 0.0D;
        }
    }

    private void scrollList(int dir)
    {
        // There is no bounds check here; the scroll arrows exist only when moving that way stays
        // within the list.
        scrollOffset += dir;
        this.itemButtons.clear();
    }

    /**
     * Tools need no PIN. Vehicles need exactly four characters, each a digit: "0420" passes, "123"
     * fails on length and "12a4" fails at 'a'.
     */
    private boolean isPinValid()
    {
        if (selectedIndex < 0)
        {
            return true;
        }
        else if (this.pinField.func_146179_b().length() != 4)
        {
            return false;
        }
        else
        {
            // split("") yields one string per character.
            String[] digits = this.pinField.func_146179_b().split("");
            int index = 0;

            while (true)
            {
                if (index < digits.length)
                {
                    String digit = digits[index];

                    if ("0123456789".contains(digit))
                    {
                        ++index;
                        continue;
                    }

                    return false;
                }

                return true;
            }
        }
    }

    final void drawItemStack(ItemStack stack, int x, int y)
    {
        // A null stack or item draws nothing; otherwise the item icon is drawn, then its overlay
        // at the same spot.
        if (stack != null && stack.func_77973_b() != null)
        {
            itemRender.func_175042_a(stack, x, y);
            itemRender.func_180453_a(this.field_146289_q, stack, x, y, null);
        }
    }

    @Override
	protected final void func_73869_a(char c, int keyCode)
    {
        // Escape (key code 1) or the inventory key closes the screen directly; any other key goes
        // first to the base handler, with its IOException ignored, and then to the PIN field.
        if (keyCode != 1 && keyCode != this.mc.field_71474_y.field_151445_Q.func_151463_i())
        {
            try
            {
                super.func_73869_a(c, keyCode);
            }
            catch (IOException e)
            {
                ;
            }

            this.pinField.func_146201_a(c, keyCode);
        }
        else
        {
            this.mc.field_71439_g.func_71053_j();
        }
    }

    @Override
	protected final void func_73864_a(int mouseX, int mouseY, int button)
    {
        // The base handler runs first so the vanilla Buy button responds; the custom rows and the
        // paint can are then hit-tested with inclusive bounds for left and right clicks.
        super.func_73864_a(mouseX, mouseY, button);

        if (button == 0 || button == 1)
        {
            Iterator buttonIterator = this.categoryButtons.iterator();
            int paintX;

            while (buttonIterator.hasNext())
            {
                ShopButton categoryButton = (ShopButton)buttonIterator.next();

                if (mouseX >= categoryButton.x && mouseX <= categoryButton.x + categoryButton.width && mouseY >= categoryButton.y && mouseY <= categoryButton.y + categoryButton.height)
                {
                    categoryButton.click();
                }
            }

            buttonIterator = this.itemButtons.iterator();

            while (buttonIterator.hasNext())
            {
                ShopButton itemButton = (ShopButton)buttonIterator.next();

                if (mouseX >= itemButton.x && mouseX <= itemButton.x + itemButton.width && mouseY >= itemButton.y && mouseY <= itemButton.y + itemButton.height)
                {
                    itemButton.click();

                    // A scroll-arrow click empties itemButtons, so stopping here avoids carrying
                    // on over a list cleared under the iterator.
                    if (this.itemButtons.isEmpty())
                    {
                        break;
                    }
                }
            }

            paintX = this.guiLeft + 55;
            int paintY = this.guiTop + 205;

            if (mouseX >= paintX && mouseX <= paintX + 16 && mouseY >= paintY && mouseY <= paintY + 16)
            {
                // Same test as the paint display without the item-mode check; in Tools
                // selectedIndex is negative, so it is false there.
                boolean showPaint = this.currentList != null && selectedIndex >= 0 && selectedIndex < this.currentList.size() && (this.currentList.get(selectedIndex) instanceof PlaneType || this.currentList.get(selectedIndex) instanceof VehicleType);

                if (showPaint)
                {
                    // Left click cycles forward, right click backward
                    this.colorIndex = (this.colorIndex + (1 - (button << 1))) % ColorUtils.getInstance().colorList.size();

                    // Java's % keeps the sign, so stepping back from 0 gives -1, which wraps to
                    // the last color; stepping forward from the last color gives 0.
                    if (this.colorIndex < 0)
                    {
                        this.colorIndex = ColorUtils.getInstance().colorList.size() - 1;
                    }

                    if (this.previewVehicle != null)
                    {
                        ColorUtils.ColorName color = ColorUtils.getInstance().colorList.get(this.colorIndex);
                        // Only the current preview takes the new color, its 0–255 channels scaled
                        // to 0–1.
                        this.previewVehicle.driveableData.color3f = new Vector3f(color.r / 255.0F, color.g / 255.0F, color.b / 255.0F);
                    }
                }
            }
        }
    }

    public final boolean func_73868_f()
    {
        return false;
    }

    @Override
	public final void func_73876_c() {}

    @Override
	public final void func_146281_b()
    {
        super.func_146281_b();
        Keyboard.enableRepeatEvents(false);

        // The camera is set back to the player before the preview entity is removed, so the view
        // does not stay on the removed entity.
        if (this.previewEntity != null)
        {
            Minecraft.func_71410_x().func_175607_a(Minecraft.func_71410_x().field_71439_g);
            this.previewEntity.func_70106_y();
        }

        if (this.previewVehicle != null)
        {
            this.previewVehicle.func_70106_y();
        }
    }

    /**
     * An arrow at the top or bottom of the list: dir -1 scrolls up a row, 1 down.
     */
    static final class ScrollButton extends ShopButton
    {
        ScrollButton(VehicleShopScreen screen, int x, int y, int width, int height, int dir)
        {
            super(screen, x, y, width, height, dir < 0 ? "^" : "v", 16777215, () -> screen.scrollList(dir));
        }
    }
}
