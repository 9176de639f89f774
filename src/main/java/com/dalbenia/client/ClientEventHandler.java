/*
 * Runs the client side of a game mode built on Forge events, covering connection, ticks, HUD and
 * world rendering, chat, screen opening, interaction and entity events. It switches shop,
 * tutorial, match and HUD screens and blocks some player actions. Most state is static and lives
 * in other classes, such as MCBreakdownClient.inGame, ZoneStatusHud, TutorialManager.instance and
 * ClientOverlays. These handlers both read and write that state, and most behaviour only runs
 * while inGame is true. The connect time recorded on connection drives the adventure lock that the
 * start-of-tick handler refreshes and that later screens and interaction checks consult. Private
 * vanilla fields are reached by reflection, and each lookup passes two candidate names so it works
 * under whichever name the running game uses.
 */
package com.dalbenia.client;

import com.flansmod.client.ClientRenderHooks;
import com.flansmod.client.FlansModClient;
import com.flansmod.client.gui.GuiDriveableController;
import com.flansmod.client.gui.GuiDriveableMenu;
import com.flansmod.common.BlockFlansWorkbench;
import com.flansmod.common.FlansMod;
import com.flansmod.common.PlayerHandler;
import com.flansmod.common.driveables.EntityDriveable;
import com.flansmod.common.driveables.EntitySeat;
import com.flansmod.common.driveables.PlaneType;
import com.flansmod.common.guns.ItemGun;
import com.flansmod.common.guns.boxes.BlockGunBox;
import com.flansmod.common.guns.boxes.GunBoxType;
import com.flansmod.common.vector.Vector3f;
import com.google.common.base.Charsets;
import com.dalbenia.client.data.ShopData;
import com.dalbenia.client.render.ClientTicker;
import com.dalbenia.client.shop.BfScoreboard;
import com.dalbenia.client.shop.ChestScreen;
import com.dalbenia.client.shop.CodeLock;
import com.dalbenia.client.shop.ContainerScreen;
import com.dalbenia.client.shop.DisconnectedScreen;
import com.dalbenia.client.shop.ElectricEngineHud;
import com.dalbenia.client.shop.EnderChestGui;
import com.dalbenia.client.shop.GunBoxScreen;
import com.dalbenia.client.shop.InventoryShopScreen;
import com.dalbenia.client.shop.MainMenuScreen;
import com.dalbenia.client.shop.MainMenuScreen2;
import com.dalbenia.client.shop.Match;
import com.dalbenia.client.shop.ModScreen;
import com.dalbenia.client.shop.ResourcePacksScreen;
import com.dalbenia.client.shop.ShopScreen;
import com.dalbenia.client.shop.SpawnSelectionScreen;
import com.dalbenia.client.shop.TutorialManager;
import com.dalbenia.client.shop.TutorialScreen;
import com.dalbenia.client.shop.VehicleShopScreen;
import com.dalbenia.client.shop.ZoneStatusHud;
import com.dalbenia.network.NameColors;
import com.dalbenia.network.RadarPosMessage;
import com.dalbenia.network.TeleportRequest;

import io.netty.channel.ChannelHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Vector;
import java.util.zip.GZIPOutputStream;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.BlockAnvil;
import net.minecraft.block.BlockButton;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.BlockDoor;
import net.minecraft.block.BlockLever;
import net.minecraft.block.BlockTrapDoor;
import net.minecraft.block.BlockWorkbench;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiChat;
import net.minecraft.client.gui.GuiConfirmOpenLink;
import net.minecraft.client.gui.GuiGameOver;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiScreenResourcePacks;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.gui.inventory.GuiChest;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.client.renderer.entity.RendererLivingEntity;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.shader.ShaderGroup;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBed;
import net.minecraft.item.ItemBoat;
import net.minecraft.item.ItemBucket;
import net.minecraft.item.ItemDoor;
import net.minecraft.item.ItemSkull;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Vec3;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderLivingEvent.Specials;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerChangedDimensionEvent;
import net.minecraftforge.fml.relauncher.ReflectionHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The only instance state is mcbClient. Every handler otherwise works on static fields here or in
 * other classes, so instances registered on the event bus share all that state.
 */
public class ClientEventHandler
{
    /**
     * Passed as the callback object to the link confirmation dialog in openLinkConfirm. It stays
     * null when the no-argument constructor is used.
     */
    private MCBreakdownClient mcbClient;
    public ClientEventHandler(MCBreakdownClient client)
    {
        mcbClient = client;
    }

    public ClientEventHandler()
    {
    }

    /**
     * Reads RenderManager's skin map, which maps a skin type key to a RenderPlayer, and replaces
     * each renderer's main model with a new SkinModel. It must run after the render manager
     * exists. Any failure, including checked reflection exceptions, is rethrown unchanged through
     * sneakyThrow rather than wrapped.
     */
    final void replacePlayerModels() throws IllegalAccessException
    {
        Map map;
        Iterator iter;
        RenderPlayer render;
        Field modelField;

        try
        {

            String fields[] = {
                    "skinMap", "field_178636_l"
            };
            // findField tries the names in order and returns the first that exists, so the same
            // call works whichever naming the loaded RenderManager uses.
            Field f = ReflectionHelper.findField(RenderManager.class, fields);
            f.setAccessible(true);

            // The field is read from the live render manager instance, so the replacement affects
            // the renderers the game actually uses.
            map = (Map) f.get(Minecraft.func_71410_x().func_175598_ae());


            iter = map.entrySet().iterator();

            while (iter.hasNext())
            {
                Map.Entry entry = (Map.Entry) iter.next();

                render = (RenderPlayer) entry.getValue();

                String modelFields[] = {
                        "mainModel", "field_77045_g"
                };
                // The lookup gives the same field on every pass. It sits inside the loop but does
                // not depend on the entry.
                modelField = ReflectionHelper.findField(RendererLivingEntity.class, modelFields);

                modelField.setAccessible(true);

                render.func_177087_b();

                // The thin flag is true for every skin key except "default". It is passed as the
                // second argument to SkinModel, so each map entry gets its own model built for its
                // key.
                boolean thin = !((String) entry.getKey()).equals("default");

                modelField.set(render, new SkinModel(0.0F, thin));

            }
        }
        catch (Throwable throwable)
        {
            throw sneakyThrow(throwable);
        }

    }

    /**
     * Rethrows any Throwable without declaring it. The unchecked cast to T is erased, so checked
     * exceptions pass through unwrapped. It never returns normally; the RuntimeException return
     * type only lets callers write "throw sneakyThrow(t)" so flow analysis sees the branch end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T
    {
        throw (T) throwable;
    }

    @SuppressWarnings("unused")
    private void dumpClassLoaders(ClassLoader classLoader) throws IllegalAccessException, NoSuchFieldException
    {
        // Walks the loader chain up to the bootstrap loader, whose parent is null. For each loader
        // it prints the loader and every class it has loaded.
        while (classLoader != null)
        {
            System.out.println("ClassLoader: " + classLoader);

            for (Iterator iter = getLoadedClasses(classLoader); iter.hasNext();)
                System.out.println("\t" + iter.next());
            classLoader = classLoader.getParent();
        }
    }

    /**
     * Climbs the superclass chain until it reaches java.lang.ClassLoader, because the private
     * "classes" Vector is declared there and not in subclasses. The returned iterator runs
     * directly over that Vector.
     */
    private static Iterator getLoadedClasses(ClassLoader classLoader) throws IllegalAccessException, NoSuchFieldException
    {
        Class classLoaderClass = classLoader.getClass();
        while (classLoaderClass != ClassLoader.class)
        {
            classLoaderClass = classLoaderClass.getSuperclass();
        }
        Field classesField = classLoaderClass.getDeclaredField("classes");
        classesField.setAccessible(true);
        Vector classes = (Vector) classesField.get(classLoader);
        return classes.iterator();
    }

    /**
     * Wall-clock millis of the most recent server connection, 0 before any. The start-of-tick
     * handler keeps the adventure lock on for ModConfig.delayMs after this moment.
     */
    public static long connectTime = 0;

    /**
     * Records the connect time, clears any leftover adventure lock, and adds a
     * ChannelInboundUpdater at the front of the connection's netty pipeline so it sees inbound
     * data before the other handlers. A failure is only printed, and the connection goes on
     * without it.
     */
    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public final void onClientConnected(net.minecraftforge.fml.common.network.FMLNetworkEvent.ClientConnectedToServerEvent event)
    {
        connectTime = System.currentTimeMillis();

        ZoneStatusHud.setAdventureLock(0L);
        try
        {
            event.manager.channel().pipeline().addFirst(new ChannelHandler[] { new ChannelInboundUpdater() });
            System.out.println("Added inbound channel adapter");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Three rules apply, in priority order. In cinema mode only the chat element is hidden and the
     * rest of this method is skipped. While a tutorial runs, every sub-element is cancelled. When
     * a BfScoreboard with a roster is active in game, it draws in place of the player list.
     */
    @SubscribeEvent
    public final void onOverlayPre(RenderGameOverlayEvent.Pre event)
    {
        if (ClientRenderHooks.cinemaMode)
        {
            if (event.type == RenderGameOverlayEvent.ElementType.CHAT)
                event.setCanceled(true);
            return;
        }
        // ALL is left uncancelled because cancelling the Pre event for ALL stops the whole
        // overlay, including the Post ALL event that draws the screen fade.
        if ((TutorialManager.instance != null) && (event.type != RenderGameOverlayEvent.ElementType.ALL))
            event.setCanceled(true);
        if ((MCBreakdownClient.inGame) && (event.type == RenderGameOverlayEvent.ElementType.PLAYER_LIST) && ((ZoneStatusHud.activeOverlay instanceof BfScoreboard)) && (((BfScoreboard) ZoneStatusHud.activeOverlay).roster != null))
        {
            event.setCanceled(true);
            ((BfScoreboard) ZoneStatusHud.activeOverlay).renderHud(event.resolution);
        }
    }

    /**
     * Post for ALL fires once per frame after every HUD element, so the fade is drawn on top of
     * the finished HUD.
     */
    @SubscribeEvent
    public final void onOverlayPost(RenderGameOverlayEvent.Post event)
    {
        if (event.type == RenderGameOverlayEvent.ElementType.ALL)
            ClientOverlays.drawScreenFade(event.partialTicks);
    }

    /**
     * Hides the first-person hand while the tutorial runs or the vehicle shop screen is open.
     */
    @SubscribeEvent
    public final void onRenderHand(net.minecraftforge.client.event.RenderHandEvent event)
    {
        if ((TutorialManager.instance != null) || ((Minecraft.func_71410_x().field_71462_r instanceof VehicleShopScreen)))
            event.setCanceled(true);
    }

    /**
     * Forwards atlas rebuilds to the shared ClientTicker, but only while in game.
     */
    @SubscribeEvent
    public final void onTextureStitch(TextureStitchEvent.Post event)
    {
        if (MCBreakdownClient.inGame)
            renderHelper.onTextureStitch();
    }

    /**
     * Shared helper that receives tick start, tick end, render-tick end and texture-stitch
     * callbacks from this class.
     */
    public static ClientTicker renderHelper = new ClientTicker();
    public static boolean enabled = false;
    /**
     * Reset to 0 on disconnect and when the main menu opens.
     */
    public static long lastDisconnectTime = 0L;

    /**
     * Hooks two different Post elements. After EXPERIENCE it draws the low-health tint, and after
     * HOTBAR it builds the HUD objects, unless in cinema mode or not in game. The HUD instances
     * are created every frame and not kept.
     */
    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public final void onHotbarOverlay(RenderGameOverlayEvent.Post event)
    {
        if ((event.type == RenderGameOverlayEvent.ElementType.EXPERIENCE) && (MCBreakdownClient.inGame))
            drawLowHealthOverlay();
        if ((event.type != RenderGameOverlayEvent.ElementType.HOTBAR) || (!MCBreakdownClient.inGame) || (ClientRenderHooks.cinemaMode)) {
            return;
        }
        // The engine HUD is added only when the held item is the same Item object registered under
        // that name. An empty hand is checked first so no item lookup runs on null.
        if ((Minecraft.func_71410_x().field_71439_g.func_70694_bm() != null) && (Minecraft.func_71410_x().field_71439_g.func_70694_bm().func_77973_b() == Item.func_111206_d("flansmod:largeElectricEngine")))
            new ElectricEngineHud(Minecraft.func_71410_x());
        new ZoneStatusHud(Minecraft.func_71410_x());
        Minecraft.func_71410_x().func_175598_ae().func_178629_b(false);
    }

    /**
     * While the player is alive with health at most 8, fills the scaled screen with a flat tinted
     * quad whose opacity grows as health falls. It also records health in ZoneStatusHud.lastHealth
     * for the next frame's smoothing.
     */
    private void drawLowHealthOverlay()
    {
        Minecraft mc = Minecraft.func_71410_x();
        float health = mc.field_71439_g.func_110143_aJ();
        if ((mc.field_71439_g.func_70089_S()) && (mc.field_71439_g.func_110143_aJ() <= 8.0F))
        {
            // Small heals are eased in. A rise of less than 2 since the last frame only moves the
            // shown value up by 0.01, and because that eased value is stored as lastHealth it
            // climbs 0.01 per frame. For example, going from 4 to 5 shows 4.01, 4.02 and so on. A
            // jump of 2 or more shows at once.
            if ((health > ZoneStatusHud.lastHealth) && (health - 2.0F < ZoneStatusHud.lastHealth))
                health = ZoneStatusHud.lastHealth + 0.01F;
            // Shift binds tighter than OR, so the alpha lands in the top byte over the colour
            // 0x500000, whose red channel is 80 and whose green and blue are zero. At health 5 the
            // alpha is (8-5)*10 = 30, about 12% opacity. At health 0 it is 80.
            int color = 5242880 | (int) ((8.0F - health) * 10.0F) << 24;
            int alpha = color >>> 24;
            float red = (color >> 16 & 0xFF) / 255.0F;
            float green = (color >> 8 & 0xFF) / 255.0F;
            float blue = (color & 0xFF) / 255.0F;

            Tessellator tessellator = Tessellator.func_178181_a();
            WorldRenderer wr = tessellator.func_178180_c();

            GlStateManager.func_179147_l();
            GlStateManager.func_179090_x();
            // 770 and 771 are GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA, so the quad is
            // alpha-blended over the HUD. Texturing is switched off first because the vertices
            // carry no texture coordinates.
            GlStateManager.func_179120_a(770, 771, 1, 0);
            GlStateManager.func_179131_c(red, green, blue, alpha / 255.0F);
            // Mode 7 is GL_QUADS. The four vertices are the corners of the scaled screen, with no
            // per-vertex colour, so the colour set just above applies.
            wr.func_181668_a(7, DefaultVertexFormats.field_181705_e);
            ScaledResolution res = new ScaledResolution(FlansModClient.minecraft);
            wr.func_181662_b(0.0D, res.func_78328_b(), 0.0D).func_181675_d();
            wr.func_181662_b(res.func_78326_a(), res.func_78328_b(), 0.0D).func_181675_d();
            wr.func_181662_b(res.func_78326_a(), 0.0D, 0.0D).func_181675_d();
            wr.func_181662_b(0.0D, 0.0D, 0.0D).func_181675_d();
            tessellator.func_78381_a();
            // Restores texturing, blending and a white colour so the HUD elements drawn afterwards
            // are not tinted.
            GlStateManager.func_179098_w();
            GlStateManager.func_179084_k();
            GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
            // The written value grows as health drops: (9 - health) / 6 gives 1.0 at health 3 and
            // 1.5 at 0.
            Minecraft.func_71410_x().field_71456_v.field_73843_a = ((9.0F - health) / 6.0F);
        }
        // Stored on every call, including when the player is healthy or dead, so the smoothing
        // always compares against the previous frame.
        ZoneStatusHud.lastHealth = health;
    }

    /**
     * Restricts placement only in game, and only while in a safe zone or under the adventure lock.
     * Creative players, flagged by field_75098_d, are exempt. A right-click on a block with a
     * placing item is cancelled unless the target can be activated, and a right-click in the air
     * with a bucket is always cancelled.
     */
    @SubscribeEvent
    public final void onPlayerInteract(PlayerInteractEvent event)
    {
        EntityPlayer player = event.entityPlayer;
        if ((!MCBreakdownClient.inGame) || ((!ZoneStatusHud.isInSafeZone()) && (!ZoneStatusHud.isAdventureLocked()))) {
            return;
        }
        if (!player.field_71075_bZ.field_75098_d)
        {
            if ((event.action == PlayerInteractEvent.Action.RIGHT_CLICK_BLOCK) && (event.entityPlayer.func_70694_bm() != null))
            {
                Item current = event.entityPlayer.func_70694_bm().func_77973_b();

                // Only items that place something in the world are restricted
                if ((Block.func_149634_a(current) == null) && !(current instanceof ItemBucket) && !(current instanceof ItemBed) && !(current instanceof ItemDoor) && !(current instanceof ItemBoat) && !(current instanceof ItemSkull) && (current != Items.field_151066_bu))
                    return;
                boolean isActivatable = false;
                MovingObjectPosition ray = Minecraft.func_71410_x().field_71476_x;
                // Gives up unless the crosshair result is a block hit. It needs a hit vector and a
                // block position, and no entity.
                if ((ray == null) || (ray.field_72307_f == null) || (ray.field_72308_g != null) || (ray.func_178782_a() == null)) {
                    return;
                }
                Block block = player.field_70170_p.func_180495_p(ray.func_178782_a()).func_177230_c();
                // Sneaking makes every target count as not activatable, so sneak-placing is always
                // cancelled. Air is listed as activatable, so a hit that resolves to air lets the
                // event through.
                if ((!player.func_70093_af()) && (((block instanceof BlockAnvil)) || ((block instanceof BlockDoor)) || ((block instanceof BlockGunBox)) || ((block instanceof BlockTrapDoor)) || ((block instanceof BlockFlansWorkbench)) || ((block instanceof BlockAir)) || ((block instanceof BlockButton)) || ((block instanceof BlockLever)) || ((block instanceof BlockContainer)) || ((block instanceof BlockWorkbench))))
                    isActivatable = true;
                if (!isActivatable)
                    event.setCanceled(true);
            }
            if ((event.action == PlayerInteractEvent.Action.RIGHT_CLICK_AIR) && (event.entityPlayer.func_70694_bm() != null) && ((event.entityPlayer.func_70694_bm().func_77973_b() instanceof ItemBucket)))
                event.setCanceled(true);
        }
    }

    /**
     * Lock-key state. A positive value counts ticks held, a negative value waits for the key to be
     * released, and 0 is idle. Other code sets it non-zero. This class only advances it, or resets
     * a negative value to 0 once the key is up.
     */
    public static int holdTicks = 0;


    /**
     * Compared against the render distance setting each tick. It starts at 0, so the first tick
     * always finds a difference and reloads.
     */
    private static float lastRenderDistance;

    /**
     * Runs at HIGHEST priority so this state is updated before other listeners handle the same
     * start-of-tick. The work covers radar, adventure lock, the chat boost, scoreboard, presence,
     * teleport, tutorial, render distance and screenshot delay, the lock key and camera.
     */
    @SubscribeEvent(priority=EventPriority.HIGHEST)
    public final void onClientTickStart(net.minecraftforge.fml.common.gameevent.TickEvent.ClientTickEvent event)
    {
        if (event.phase == net.minecraftforge.fml.common.gameevent.TickEvent.Phase.START)
        {
            renderHelper.onTickStart();
            if ((Minecraft.func_71410_x().field_71439_g != null) && ((Minecraft.func_71410_x().field_71439_g.field_70154_o instanceof EntitySeat)))
            {
                EntityDriveable vehicle = ((EntitySeat) Minecraft.func_71410_x().field_71439_g.field_70154_o).driveable;
                // Radar positions are sent for vehicles with a radar, and for planes with at least
                // one flare slot.
                if ((vehicle != null) && ((vehicle.getDriveableType().hasRadar) || (((vehicle.getDriveableType() instanceof PlaneType)) && (vehicle.getDriveableType().numFlareSlots > 0))))
                    RadarPosMessage.updateRadar(GuiDriveableController.positions, vehicle);
            }
            if (MCBreakdownClient.inGame)
            {
                // The lock is refreshed to "now" on every tick within delayMs of connecting. After
                // that window adventureUntil stops moving and is cleared once it is more than 800
                // ms old. For example, with delayMs 5000 the lock lasts about 5.8 s after
                // connecting. The else belongs to the inner if.
                boolean adventureNow = connectTime > System.currentTimeMillis() - ModConfig.delayMs;
                if ((adventureNow) || (ZoneStatusHud.adventureUntil > 0L))
                    if (adventureNow)
                        ZoneStatusHud.setAdventureLock(System.currentTimeMillis());
                    else if (ZoneStatusHud.adventureUntil < System.currentTimeMillis() - 800L)
                        ZoneStatusHud.setAdventureLock(0L);
                // While locked and HUD is allowed, ModScreen replaces an empty screen or the
                // vehicle controller, so closing it just reopens it on the next tick.
                if ((ZoneStatusHud.isAdventureLocked()) && (ModConfig.isHudAllowed()) && ((Minecraft.func_71410_x().field_71462_r == null) || ((Minecraft.func_71410_x().field_71462_r instanceof GuiDriveableController))))
                    Minecraft.func_71410_x().func_147108_a(new ModScreen());
                if (((Minecraft.func_71410_x().field_71462_r instanceof GuiChat)) && (!ZoneStatusHud.safeChunks.isEmpty()))
                {
                    // Only the first safe chunk is used. Its x and z are compared against the
                    // player's chunk coordinates, so a squared distance under 160 means within
                    // about 12.6 chunks.
                    BlockPos safeChunk = (BlockPos) ZoneStatusHud.safeChunks.get(0);
                    double dx = safeChunk.func_177958_n() - Minecraft.func_71410_x().field_71439_g.field_70176_ah;
                    double dz = safeChunk.func_177952_p() - Minecraft.func_71410_x().field_71439_g.field_70164_aj;
                    double distSq = dx * dx + dz * dz;
                    if (distSq < 160.0D)
                        try
                        {
                            Field f = ReflectionHelper.findField(GuiChat.class, new String[] { "inputField", "field_146415_a" });
                            f.setAccessible(true);
                            GuiTextField inputField = (GuiTextField) f.get(Minecraft.func_71410_x().field_71462_r);
                            Field textField = ReflectionHelper.findField(GuiTextField.class, new String[] { "text", "field_146216_j" });
                            textField.setAccessible(true);
                            String currentText = (String) textField.get(inputField);
                            // String.matches must match the whole text, so only a bare command
                            // with no further arguments qualifies. "/f unclaim" sets boost level
                            // 5, "/faction claim" sets level 2, and "/f claim all" sets nothing.
                            // The boost lasts 10 s.
                            if (currentText.toLowerCase().matches("^/f(ac)?(tion)? (un)?(claim)+"))
                            {
                                ClientOverlays.boostExpiry = (System.currentTimeMillis() + 10000L);
                                ClientOverlays.boostLevel = (currentText.toLowerCase().matches("^/f(ac)?(tion)? (unclaim)+") ? 5 : 2);
                            }
                        }
                        catch (Exception e) {}
                }
                if ((ZoneStatusHud.activeOverlay instanceof BfScoreboard))
                    ((BfScoreboard) ZoneStatusHud.activeOverlay).tick();
                // ticksExisted modulo 40 refreshes the presence once every 40 ticks, about two
                // seconds.
                if ((Minecraft.func_71410_x().field_71439_g != null) && (Minecraft.func_71410_x().field_71439_g.field_70173_aa % 40 == 0))
                    DiscordPresence.updatePresence();
            }
            // Uses a post-decrement, so a request with ticksLeft 3 is attempted on three ticks and
            // dropped on the fourth. tickPendingTeleport can clear it sooner.
            if (TeleportRequest.pending != null)
                if (TeleportRequest.pending.ticksLeft-- > 0)
                    tickPendingTeleport();
                else
                    TeleportRequest.pending = null;
            // The tutorial screen is reopened whenever no screen is shown, so the player cannot
            // close it while TutorialManager.instance exists.
            if (TutorialManager.instance != null)
            {
                if (Minecraft.func_71410_x().field_71462_r == null)
                {
                    Minecraft.func_71410_x().func_147108_a(new TutorialScreen());
                }
                TutorialManager.instance.advanceTicks();
            }
            // A changed render distance rebuilds the world renderer once. A failure is printed,
            // and the new value is still stored so it does not retry every tick.
            if (lastRenderDistance != Minecraft.func_71410_x().field_71474_y.field_74334_X)
            {
                try
                {
                    Minecraft.func_71410_x().field_71438_f.func_174979_m();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                lastRenderDistance = Minecraft.func_71410_x().field_71474_y.field_74334_X;
            }
            if (ClientOverlays.screenshotDelay > 0)
                ClientOverlays.screenshotDelay -= 1;
            // Once the key has been held past 20 ticks, about one second, handleKey(true) fires on
            // every further tick. It first fires on the tick that starts with the value at 21.
            // Releasing the key calls handleKey(false).
            if (holdTicks > 0)
            {
                if (MCBreakdownClient.lockKey.func_151470_d())
                {
                    if (holdTicks++ > 20)
                        CodeLock.handleKey(true);
                }
                else
                    CodeLock.handleKey(false);
            }
            else if ((holdTicks < 0) && (!MCBreakdownClient.lockKey.func_151470_d()))
                holdTicks = 0;
            // Forces first-person view while any ClientOverlays overlay is active.
            if ((Minecraft.func_71410_x().field_71474_y != null) && (Minecraft.func_71410_x().field_71474_y.field_74320_O != 0) && (ClientOverlays.isOverlayActive()))
                Minecraft.func_71410_x().field_71474_y.field_74320_O = 0;
        }
    }

    /**
     * Runs at LOWEST priority so the ticker's end-of-tick work sees everything other listeners did
     * that tick.
     */
    @SubscribeEvent(priority=EventPriority.LOWEST)
    public final void onClientTickEnd(net.minecraftforge.fml.common.gameevent.TickEvent.ClientTickEvent event)
    {
        if (event.phase == net.minecraftforge.fml.common.gameevent.TickEvent.Phase.END)
            renderHelper.onTickEnd();
    }

    /**
     * Mounts the local player on the requested entity. If that entity is not loaded yet, the
     * request is kept so the next tick can retry while ticksLeft remains. If the player is already
     * riding something, the request is dropped instead.
     */
    private void tickPendingTeleport()
    {
        if (Minecraft.func_71410_x().field_71441_e == null) {
            return;
        }
        TeleportRequest tele = TeleportRequest.pending;
        Entity target = Minecraft.func_71410_x().field_71441_e.func_73045_a(tele.entityId);
        if (target != null)
        {
            EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
            if (player.field_70154_o != null)
            {
                TeleportRequest.pending = null;
                return;
            }
            player.func_70078_a(target);
            TeleportRequest.pending = null;
        }
    }

    /**
     * Chooses a screen from shop.screenType. -1, 0, 10, 11 and 12 give the shop, container,
     * vehicle, chest and inventory screens, and 1 to 8 give a GunBoxScreen for the named box type.
     * Any other code opens nothing.
     */
    @SideOnly(Side.CLIENT)
    public static void openScreenFor(ShopData shop)
    {
        GuiScreen screen = null;
        switch (shop.screenType)
        {
            case -1:
                screen = new ShopScreen(Minecraft.func_71410_x().field_71439_g.field_71071_by, shop);
                break;
            case 0:
                screen = new ContainerScreen(Minecraft.func_71410_x().field_71439_g.field_71071_by, shop);
                break;
            case 10:
                screen = new VehicleShopScreen(Minecraft.func_71410_x().field_71439_g, shop);
                break;
            case 11:
                screen = new ChestScreen(Minecraft.func_71410_x().field_71439_g.field_71071_by, shop);
                break;
            case 12:
                screen = new InventoryShopScreen(Minecraft.func_71410_x().field_71439_g.field_71071_by, shop);
                break;
            case 1:
                screen = new GunBoxScreen(Minecraft.func_71410_x().field_71439_g.field_71071_by, GunBoxType.getBox("modern"), shop);
                break;
            case 2:
                screen = new GunBoxScreen(Minecraft.func_71410_x().field_71439_g.field_71071_by, GunBoxType.getBox("modernAdvanced"), shop);
                break;
            case 3:
                screen = new GunBoxScreen(Minecraft.func_71410_x().field_71439_g.field_71071_by, GunBoxType.getBox("american"), shop);
                break;
            case 4:
                screen = new GunBoxScreen(Minecraft.func_71410_x().field_71439_g.field_71071_by, GunBoxType.getBox("british"), shop);
                break;
            case 5:
                screen = new GunBoxScreen(Minecraft.func_71410_x().field_71439_g.field_71071_by, GunBoxType.getBox("german"), shop);
                break;
            case 6:
                screen = new GunBoxScreen(Minecraft.func_71410_x().field_71439_g.field_71071_by, GunBoxType.getBox("japanese"), shop);
                break;
            case 7:
                screen = new GunBoxScreen(Minecraft.func_71410_x().field_71439_g.field_71071_by, GunBoxType.getBox("russian"), shop);
                break;
            case 8:
                screen = new GunBoxScreen(Minecraft.func_71410_x().field_71439_g.field_71071_by, GunBoxType.getBox("zombieBox"), shop);
        }

        if (screen != null)
            net.minecraftforge.fml.client.FMLClientHandler.instance().getClient().func_147108_a(screen);
    }

    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public final void onMouse(final net.minecraftforge.client.event.MouseEvent event)
    {
    }

    /**
     * Only checked for being above 0 in onGuiOpen. The default of 3 leaves ender chest screen
     * replacement on.
     */
    public static int enderChestMode = 3;

    /**
     * Reads the renderer's private shader group by the single name "theShaderGroup" and leaves any
     * shader already active in place. Otherwise it calls the private loadShader with the "mcb"
     * post shader. Every failure is printed and not rethrown.
     */
    public static void loadShader()
    {
        try
        {
            Field f = Minecraft.func_71410_x().field_71460_t.getClass().getDeclaredField("theShaderGroup");
            f.setAccessible(true);
            ShaderGroup group = (ShaderGroup) f.get(Minecraft.func_71410_x().field_71460_t);
            if (group != null)
                return;
            if (group != null)
            {
                Method delete = ShaderGroup.class.getMethod("deleteShaderGroup");
                delete.invoke(group);
            }
            ResourceLocation shader = new ResourceLocation("mcb", "shaders/post/scan_pincushion.json");
            Method m = Minecraft.func_71410_x().field_71460_t.getClass().getDeclaredMethod("loadShader", new Class[] { ResourceLocation.class });
            m.setAccessible(true);
            m.invoke(Minecraft.func_71410_x().field_71460_t, new Object[] { shader });
            System.out.println("Loaded shader");
        }
        catch (NoSuchMethodException e)
        {
            e.printStackTrace();
        }
        catch (IllegalAccessException e)
        {
            e.printStackTrace();
        }
        catch (InvocationTargetException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Lets ClientOverlays draw after the world is rendered, using the frame's partial tick.
     */
    @SubscribeEvent
    public final void onRenderWorldLast(RenderWorldLastEvent event)
    {
        ClientOverlays.onRenderTick(event.partialTicks);
    }

    /**
     * At the end of each render frame, the tutorial screen is reopened in the same frame it is
     * closed, then the tutorial and the ticker get the frame's partial tick.
     */
    @SubscribeEvent
    public final void onRenderTick(net.minecraftforge.fml.common.gameevent.TickEvent.RenderTickEvent event)
    {
        if (event.phase == net.minecraftforge.fml.common.gameevent.TickEvent.Phase.END)
        {
            if (TutorialManager.instance != null)
            {
                if (Minecraft.func_71410_x().field_71462_r == null)
                {
                    Minecraft.func_71410_x().func_147108_a(new TutorialScreen());
                }
                TutorialManager.instance.update(event.renderTickTime);
            }
            renderHelper.onRenderTickEnd();
        }
    }

    /**
     * Decides name tag visibility and colour for other players by changing the static
     * NAME_TAG_RANGE fields. The steps run in order: defaults, cinema mode, overlay and scoreboard
     * rules, server colours, a line-of-sight test, then a custom draw or hiding. The local
     * player's own tag is left alone.
     */
    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public final void onRenderPlayerSpecials(Specials.Pre event)
    {
        if (!(event.entity instanceof EntityPlayer))
            return;
        if (Minecraft.func_71410_x().field_71439_g == event.entity)
            return;
        // The range fields are static and shared by every renderer, so they are reset on each
        // call. Otherwise a tag hidden for one player would stay hidden for the next.
        RendererLivingEntity.NAME_TAG_RANGE = 64.0F;
        RendererLivingEntity.NAME_TAG_RANGE_SNEAK = 32.0F;
        if (ClientRenderHooks.cinemaMode)
        {
            RendererLivingEntity.NAME_TAG_RANGE = 1.0F;
            RendererLivingEntity.NAME_TAG_RANGE_SNEAK = 0.0F;
            return;
        }
        boolean skipVisibilityCheck = ZoneStatusHud.activeOverlay != null && !ZoneStatusHud.activeOverlay.showNameTags;
        boolean hideTag = (ZoneStatusHud.activeOverlay != null) && (!ZoneStatusHud.activeOverlay.showNameTags);
        int tagColor = 0;
        if ((ZoneStatusHud.activeOverlay instanceof BfScoreboard))
        {
            if (!Minecraft.func_71410_x().field_71439_g.field_71075_bZ.field_75098_d)
            {
                skipVisibilityCheck = true;
                // In a scoreboard match a non-creative viewer only sees names present in
                // seenNames, and the line-of-sight test is skipped.
                hideTag = !((BfScoreboard) ZoneStatusHud.activeOverlay).seenNames.contains(event.entity.func_145748_c_().func_150260_c());
                for (String name : ((BfScoreboard) ZoneStatusHud.activeOverlay).playerNames)
                    if (name.substring(2).equals(event.entity.func_145748_c_().func_150260_c()))
                    {
                        tagColor = 6487808;
                        break;
                    }
                if ((!hideTag) && (tagColor == 0))
                    tagColor = 42239;
                // Players sharing the local player's vehicle
                if ((!hideTag) && ((Minecraft.func_71410_x().field_71439_g.field_70154_o instanceof EntitySeat)) && ((event.entity.field_70154_o instanceof EntitySeat)) && (((EntitySeat) Minecraft.func_71410_x().field_71439_g.field_70154_o).driveable == ((EntitySeat) event.entity.field_70154_o).driveable))
                    tagColor += 150994944;
            }
        }
        Integer serverColor;
        // Server colours only apply in dimension 0 and are keyed by the hash of the plain name. -1
        // hides the tag. An even value doubles the ranges to 128/32→64 and becomes the colour, so
        // 2 gives range 128 and colour 2. Any non-zero entry skips the line-of-sight test.
        if ((event.entity.field_71093_bK == 0) && (NameColors.colors != null))
        {
            serverColor = (Integer) NameColors.colors.get(event.entity.func_70005_c_().hashCode());
            if ((serverColor != null) && (serverColor.intValue() != 0))
            {
                if (serverColor.intValue() == -1)
                    hideTag = true;
                else
                {
                    if (serverColor.intValue() % 2 == 0)
                    {
                        RendererLivingEntity.NAME_TAG_RANGE = 128.0F;
                        RendererLivingEntity.NAME_TAG_RANGE_SNEAK = 64.0F;
                    }
                    tagColor = serverColor.intValue();
                }
                skipVisibilityCheck = true;
            }
        }
        // The test runs unless it was skipped, the local player capability field_75102_a is set,
        // or the entity is inside a zone.
        if ((!skipVisibilityCheck) && (!Minecraft.func_71410_x().field_71439_g.field_71075_bZ.field_75102_a) && (!ZoneStatusHud.isEntityInZone(event.entity)))
        {
            EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
            Vec3 eyePos = player.func_174824_e(1.0F);
            Vec3 entityPos = event.entity.func_174824_e(1.0F);
            Vec3 toEntity = entityPos.func_178788_d(eyePos);
            Vec3 playerLook = player.func_70040_Z();
            // Players further than 50 blocks, or within an angle of 0.2 of the look direction, get
            // a block ray trace. A null result or a hit on the entity itself shows the tag. A
            // nearby player off the look direction is always hidden.
            if ((toEntity.func_72433_c() > 50.0D) || (Vector3f.angle(new Vector3f(toEntity), new Vector3f(playerLook)) < 0.2F))
            {
                MovingObjectPosition ray = event.entity.field_70170_p.func_147447_a(eyePos, entityPos, false, false, false);
                if ((ray == null) || ((ray.field_72313_a == MovingObjectPosition.MovingObjectType.ENTITY) && (ray.field_72308_g == event.entity)))
                    hideTag = false;
                else
                    hideTag = true;
            }
            else
            {
                hideTag = true;
            }
        }
        // A non-zero colour cancels the vanilla tag and draws a custom one. hideTag afterwards
        // only shrinks the shared ranges.
        if (tagColor != 0)
        {
            event.setCanceled(true);
            ClientOverlays.renderNameTag(event.entity, event.x, event.y, event.z, Integer.valueOf(tagColor));
        }
        if (hideTag)
        {
            RendererLivingEntity.NAME_TAG_RANGE = 1.0F;
            RendererLivingEntity.NAME_TAG_RANGE_SNEAK = 0.0F;
        }
    }

    /**
     * Horizontal straight-line distance that ignores Y. For example, (0,_,0) to (3,_,4) gives 5.
     */
    @SideOnly(Side.CLIENT)
    public static double distanceXZ(BlockPos b1, BlockPos b2)
    {
        double dx = b1.func_177958_n() - b2.func_177958_n();
        double dz = b1.func_177952_p() - b2.func_177952_p();
        return Math.sqrt(dx * dx + dz * dz);
    }

    /**
     * Opens the main menu screen only when a player exists and is in dimension 0.
     */
    @SideOnly(Side.CLIENT)
    public static void openMainScreen()
    {
        if ((Minecraft.func_71410_x().field_71439_g != null) && (Minecraft.func_71410_x().field_71439_g.field_71093_bK == 0))
            net.minecraftforge.fml.client.FMLClientHandler.instance().getClient().func_147108_a(new MainMenuScreen());
    }

    /**
     * The URL from the last #url command, also handed to the confirmation dialog.
     */
    static String lastLinkUrl;

    /**
     * Runs at LOW priority. While in game, messages starting with '#' are read as client commands
     * and cancelled so they never show in chat. Anything not handled goes through fixChatColors.
     */
    @SideOnly(Side.CLIENT)
    @SubscribeEvent(priority=EventPriority.LOW)
    public final void onChatReceived(ClientChatReceivedEvent event)
    {
        if (!MCBreakdownClient.inGame)
            return;
        String msg = event.message.func_150260_c();
        if (msg.startsWith("#codelock"))
        {
            // "#codelock open" opens the lock, and any other "#codelock" message closes it.
            CodeLock.setOpen(msg.startsWith("#codelock open"), false);
            event.setCanceled(true);
            return;
        }
        if (msg.startsWith("#tutorial"))
        {
            TutorialManager.start();
            event.setCanceled(true);
            return;
        }
        if (msg.startsWith("#playmusic"))
        {
            // A bare "#playmusic" with no second token throws out of the handler before the
            // message is cancelled.
            String sound = msg.split(" ")[1];
            ClientOverlays.playSound(sound);
            event.setCanceled(true);
            return;
        }
        if (msg.startsWith("#settings"))
        {
            handleSettingsCommand(msg);
            event.setCanceled(true);
            return;
        }
        if (msg.startsWith("#fixinvisibleentities"))
        {
            // Walks every loaded entity and re-adds any that is missing from its chunk's entity
            // list for its vertical section, indexed by field_70162_ai.
            for (Entity entity : Minecraft.func_71410_x().field_71441_e.field_72996_f)
            {
                Chunk chunk = entity.field_70170_p.func_72964_e(entity.field_70176_ah, entity.field_70164_aj);
                if ((chunk != null) && (chunk.func_177429_s() != null) && (chunk.func_177429_s()[entity.field_70162_ai] != null) && (!chunk.func_177429_s()[entity.field_70162_ai].contains(entity))) {
                    chunk.func_177429_s()[entity.field_70162_ai].add(entity);
                }
            }
            event.setCanceled(true);
            return;
        }
        // Only http and https links open the confirmation dialog. The message is cancelled even if
        // opening it fails.
        if ((event.message.func_150260_c().startsWith("#url http://")) || (event.message.func_150260_c().startsWith("#url https://")))
        {
            try
            {
                openLinkConfirm(event.message.func_150260_c());
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            event.setCanceled(true);
            return;
        }
        // Messages starting with this fixed prefix are dropped without being shown.
        if (event.message.func_150260_c().startsWith("\u00c2\u00a73 \u00c2\u00a76 \u00c2\u00a73 \u00c2\u00a76 \u00c2\u00a73 \u00c2\u00a76"))
        {
            event.setCanceled(true);
            return;
        }
        fixChatColors(event);
    }

    /**
     * Parses "#settings <n> [value]". For example, "#settings 2 5000" sets delayMs to 5000 ms. A
     * missing or unparsable argument is silently ignored, and any unknown n does nothing.
     */
    @SideOnly(Side.CLIENT)
    private void handleSettingsCommand(String msg)
    {
        try
        {
            String[] args = msg.split(" ");
            switch (Integer.parseInt(args[1]))
            {
                case 1:
                    ModConfig.cycleHudMode();
                    break;
                case 2:
                    ModConfig.delayMs = Integer.parseInt(args[2]);
                    break;
                case 3:
                    ModConfig.checkSeats = (Integer.parseInt(args[2]) == 1);
                    break;
                case 4:
                    ChatCommands.reload();
                    break;
                case 5:
                    ModConfig.modEnabled = Boolean.parseBoolean(args[2]);
                    break;
                case 6:
                    ClientOverlays.hideHudFor(Integer.parseInt(args[2]));
                    break;
                case 7:
                    ItemGun.HIPFIRE_SPREAD_MODIFIER = Float.parseFloat(args[2]);

                    break;

                case 8:
                    FlansMod.ENTITY_RENDER_MODE = Integer.parseInt(args[2]);

                    break;

                case 9:
                    ClientOverlays.viewMode = Integer.parseInt(args[2]);
            }
        }
        catch (Exception e) {}
    }

    /**
     * Takes the second space-separated token as the URL. The dialog reports the choice to
     * mcbClient together with id 31102009.
     */
    @SideOnly(Side.CLIENT)
    private void openLinkConfirm(String link)
    {
        lastLinkUrl = link.split(" ")[1];
        Minecraft.func_71410_x().func_147108_a(new GuiConfirmOpenLink(this.mcbClient, lastLinkUrl, 31102009, false));
    }

    /**
     * Leaves game mode and refreshes the presence so it no longer shows the server.
     */
    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public final void onClientDisconnected(net.minecraftforge.fml.common.network.FMLNetworkEvent.ClientDisconnectionFromServerEvent event)
    {
        MCBreakdownClient.inGame = false;
        lastDisconnectTime = 0L;
        DiscordPresence.updatePresence();
        System.out.println("Disabled MCBreakdownClient");
    }

    /**
     * Replacements are applied in sequence, so each later check sees event.gui as earlier steps
     * left it. For example, a screen closed under the adventure lock becomes ModScreen, which none
     * of the later checks match.
     */
    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public final void onGuiOpen(GuiOpenEvent event)
    {
        if (event.gui == null)
        {
            // When a screen closes, both shoot timers are raised to at least 5. Values already
            // higher are kept.
            PlayerHandler.getPlayerData(Minecraft.func_71410_x().field_71439_g, Side.CLIENT).shootTimeLeft = Math.max(PlayerHandler.getPlayerData(Minecraft.func_71410_x().field_71439_g, Side.CLIENT).shootTimeLeft, 5.0F);
            PlayerHandler.getPlayerData(Minecraft.func_71410_x().field_71439_g, Side.CLIENT).shootTimeRight = Math.max(PlayerHandler.getPlayerData(Minecraft.func_71410_x().field_71439_g, Side.CLIENT).shootTimeRight, 5.0F);
            if ((ZoneStatusHud.isAdventureLocked()) && (ModConfig.isHudAllowed()))
                event.gui = new ModScreen();
        }
        // The main menu always resets match, overlay, tutorial and lock state, whether or not the
        // custom menu replaces it.
        if ((event.gui instanceof GuiMainMenu))
        {
            if (ModConfig.mainMenuEnabled)
            {
                MainMenuScreen2.prepare();
                event.gui = new MainMenuScreen2();
            }
            MCBreakdownClient.inGame = false;
            lastDisconnectTime = 0L;
            DiscordPresence.updatePresence();
            ZoneStatusHud.setAdventureLock(0L);
            ZoneStatusHud.activeOverlay = null;
            Match.current = null;
            TutorialManager.instance = null;
        }
        // On death in game, dimension 3 with a running match and an overlay shows the Match
        // screen. Otherwise the overlay is cleared and spawn selection opens.
        if (((event.gui instanceof GuiGameOver)) && (MCBreakdownClient.inGame))
            if ((Match.current != null) && (Minecraft.func_71410_x().field_71439_g.field_71093_bK == 3) && (ZoneStatusHud.activeOverlay != null))
            {
                event.gui = new Match();
            }
            else
            {
                ZoneStatusHud.activeOverlay = null;
                event.gui = new SpawnSelectionScreen();
            }
        // During a scoreboard match, non-creative players cannot open inventories, containers or
        // the vehicle menu.
        if ((((event.gui instanceof GuiInventory)) || ((event.gui instanceof GuiContainer)) || ((event.gui instanceof GuiDriveableMenu))) && (MCBreakdownClient.inGame) && ((ZoneStatusHud.activeOverlay instanceof BfScoreboard)) && (!Minecraft.func_71410_x().field_71439_g.field_71075_bZ.field_75098_d))
            event.setCanceled(true);
        // If the wrapping screen fails to build, the vanilla disconnected screen is kept.
        if ((event.gui instanceof net.minecraft.client.gui.GuiDisconnected))
            try
            {
                event.gui = new DisconnectedScreen((net.minecraft.client.gui.GuiDisconnected) event.gui);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        if ((event.gui instanceof GuiScreenResourcePacks))
        {
            // The screen currently shown is passed as the parent to return to.
            event.gui = new ResourcePacksScreen(Minecraft.func_71410_x().field_71462_r);
        }
        // An ender chest is recognised when the chest GUI's lower inventory is an InventoryBasic
        // whose name equals the translated "container.enderchest" title. Only then is it swapped
        // for EnderChestGui, built from both inventories.
        if (((event.gui instanceof GuiChest)) && (enderChestMode > 0))
        {
            GuiChest chest = (GuiChest) event.gui;
            String lowerFields[] = {
                    "lowerChestInventory", "field_147015_w"
            };
            Field f = ReflectionHelper.findField(GuiChest.class, lowerFields);
            if (f != null)
            {
                f.setAccessible(true);
                try
                {
                    IInventory lower = (IInventory) f.get(chest);
                    if ((lower instanceof InventoryBasic))
                    {
                        InventoryBasic lowerBasic = (InventoryBasic) lower;
                        String title = new ChatComponentTranslation("container.enderchest", new Object[0]).func_150260_c();
                        if (lowerBasic.func_70005_c_().equals(title))
                        {
                            String upperFields[] = {
                                    "upperChestInventory", "field_147016_v"
                            };
                            f = ReflectionHelper.findField(GuiChest.class, upperFields);
                            IInventory upper = (IInventory) f.get(chest);
                            event.gui = new EnderChestGui(upper, lower);
                        }
                    }
                }
                catch (IllegalAccessException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * When the living local player joins a world, as on spawn or dimension change, any open screen
     * is closed.
     */
    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public final void onEntityJoin(EntityJoinWorldEvent event)
    {
        if ((event.entity == Minecraft.func_71410_x().field_71439_g) && (!Minecraft.func_71410_x().field_71439_g.field_70128_L))
            Minecraft.func_71410_x().field_71439_g.func_71053_j();
    }

    /**
     * Changing dimension, dying (which sets a 10 s respawn wait) and loading a world all clear or
     * reset match HUD state.
     */
    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public final void onDimensionChange(PlayerChangedDimensionEvent event)
    {
        ZoneStatusHud.activeOverlay = null;
    }

    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public final void onLivingDeath(LivingDeathEvent event)
    {
        if ((event.entityLiving instanceof EntityPlayer)) {
            // The local player is matched by display name, not by entity identity.
            if (((EntityPlayer) event.entityLiving).getDisplayNameString().equals(Minecraft.func_71410_x().field_71439_g.getDisplayNameString()))
            {
                SpawnSelectionScreen.nextSpawnTime = System.currentTimeMillis() + 10000L;
            }
        }
    }

    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public final void onWorldLoad(WorldEvent.Load event)
    {
        ZoneStatusHud.activeOverlay = null;
    }

    /**
     * Rebuilds longer chat messages word by word so that colour codes continue across words.
     * Messages under 20 characters are left untouched. The formatting token is the two-character
     * form when the message contains it, otherwise the single section sign.
     */
    @SideOnly(Side.CLIENT)
    private static void fixChatColors(ClientChatReceivedEvent event)
    {
        if (event.message.func_150260_c().length() < 20)
            return;
        String[] words = event.message.func_150260_c().split(" ");

        String token = event.message.func_150260_c().contains("\u00c2\u00a7") ? "\u00c2\u00a7" : "\u00a7";
        String gColor = null;
        int pos;
        int prevPos;
        String fixed;
        String contents = "";
        for (String word : words)
        {
            // The code after the last token in a word becomes the carried colour. If another token
            // comes earlier, both codes are kept. With token t, "tatlHi" carries "atl", so a
            // following plain word "there" becomes "tatlthere".
            if (((pos = word.lastIndexOf(token)) != -1) && (pos + token.length() < word.length())) {
                gColor = word.substring(pos + token.length(), pos + token.length() + 1);

                if (((prevPos = word.substring(0, pos).lastIndexOf(token)) != -1) && (prevPos + 1 < word.length())) {
                    gColor = word.substring(prevPos + token.length(), prevPos + token.length() + 1) + token + gColor;


                }
            }
            else if (gColor != null) {
                word = token + gColor + word;
            }
            fixed = word;
            if (fixed.contains("http://"))
                fixed = fixed.substring(fixed.indexOf("http://"));
            if (fixed.contains("https://"))
                fixed = fixed.substring(fixed.indexOf("https://"));
            // Every word gets a trailing space, so the rebuilt text ends with one.
            contents = contents + fixed + " ";
        }
        System.out.println(event.message.func_150260_c());
        // Link detection looks at the original text. Messages with links are rebuilt with
        // clickable links, and all others become a plain text component.
        if ((event.message.func_150260_c().contains("https://")) || (event.message.func_150260_c().contains("http://")))
            event.message = ForgeHooks.newChatWithLinks(contents, false);
        else
            event.message = new net.minecraft.util.ChatComponentText(contents);
    }

    /**
     * Gzips the UTF-8 bytes of a string. Null or empty input returns null, not an empty array.
     */
    public static byte[] compressGzip(String original) {
        if (Objects.isNull(original) || original.length() == 0) {
            return null;
        } else {
            try (final ByteArrayOutputStream output = new ByteArrayOutputStream();
                 final GZIPOutputStream     gzip   = new GZIPOutputStream(output)) {
                gzip.write(original.getBytes(Charsets.UTF_8));
                // finish writes the gzip trailer before toByteArray is read. The streams only
                // close after the return value is taken, so without this call the bytes would be
                // incomplete.
                gzip.finish();
                return output.toByteArray();
            } catch (IOException fail) {
                // I/O failures are wrapped unchecked, so callers need not declare IOException.
                throw new UncheckedIOException("Error while compression!", fail);
            }
        }
    }

}
