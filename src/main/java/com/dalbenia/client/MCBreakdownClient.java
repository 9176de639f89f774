/*
 * Forge client-only mod entry point that wires the client together across the three load phases.
 * preInit sets the window title and icon, registers the "mcb" packet channel, event and key
 * handlers and key bindings, loads ModConfig and registers this object for resource reloads. init
 * registers dimension 3, starts the main-menu background task and Discord presence, caps one game
 * setting and swaps in a CustomMusicTicker; postInit then replaces player models through the event
 * handler. The static inGame flag, turned on by enable(), is read by DiscordPresence to choose the
 * status it shows. As a yes/no callback it opens ClientEventHandler.lastLinkUrl after a confirmed
 * prompt, and as a reload listener it reruns the resource pack check.
 */
package com.dalbenia.client;

import com.dalbenia.client.checks.ClientTicker;
import com.dalbenia.client.shop.MainMenuScreen2;
import com.dalbenia.network.ChatMessage;
import com.dalbenia.network.ChatMessagePacket;
import com.dalbenia.network.DescriptionText;
import com.dalbenia.network.NameColors;
import com.dalbenia.network.Packet0;
import com.dalbenia.network.Packet0Handler;
import com.dalbenia.network.Packet1;
import com.dalbenia.network.Packet1Handler;
import com.dalbenia.network.Packet2;
import com.dalbenia.network.Packet2Handler;
import com.dalbenia.network.Packet4;
import com.dalbenia.network.Packet4Handler;
import com.dalbenia.network.Packet6;
import com.dalbenia.network.Packet6Handler;
import com.dalbenia.network.Packet7;
import com.dalbenia.network.Packet8;
import com.dalbenia.network.Packet9;
import com.dalbenia.network.Packet9Handler;
import com.dalbenia.network.Packet10;
import com.dalbenia.network.Packet11;
import com.dalbenia.network.Packet11Handler;
import com.dalbenia.network.Packet12;
import com.dalbenia.network.Packet12Handler;
import com.dalbenia.network.Packet13;
import com.dalbenia.network.Packet14;
import com.dalbenia.network.Packet15Handler;
import com.dalbenia.network.Packet16;
import com.dalbenia.network.Packet18;
import com.dalbenia.network.Packet18Handler;
import com.dalbenia.network.Packet20;
import com.dalbenia.network.Packet20Handler;
import com.dalbenia.network.Packet21;
import com.dalbenia.network.Packet22;
import com.dalbenia.network.Packet24;
import com.dalbenia.network.Packet24Handler;
import com.dalbenia.network.Packet26;
import com.dalbenia.network.Packet27;
import com.dalbenia.network.RadarPosMessage;
import com.dalbenia.network.RoundInfo;
import com.dalbenia.network.ScreenshotPacket;
import com.dalbenia.network.ScrollButton;
import com.dalbenia.network.ShopSortComparator;
import com.dalbenia.network.TeleportRequest;
import com.dalbenia.network.MatchState;
import com.dalbenia.network.VehicleTracker;
import com.dalbenia.network.WaypointListMessage;
import com.dalbenia.network.startup.Startup;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URI;
import java.nio.ByteBuffer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.MusicTicker;
import net.minecraft.client.gui.GuiYesNoCallback;
import net.minecraft.client.resources.IReloadableResourceManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.IResourceManagerReloadListener;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Util;
import net.minecraft.world.WorldProviderSurface;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.ReflectionHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.apache.commons.io.IOUtils;
import org.lwjgl.opengl.Display;

/**
 * The annotation repeats MODID, VERSION and NAME as literals, so a change to one must be made in
 * both places.
 */
@Mod(modid = "mcbClient", version = "6.0.0", name = "Minecraft Breakdown Client Mod", clientSideOnly = true, dependencies = "required-after:flansmod", acceptedMinecraftVersions = "[1.8.9]")
public class MCBreakdownClient implements GuiYesNoCallback, IResourceManagerReloadListener
{
	public static final String MODID = "mcbClient";
	public static final String VERSION = "6.0.0";
	public static final String NAME = "Minecraft Breakdown Client Mod";
	/**
	 * Static so DiscordPresence can read it; set to true in enable().
	 */
	public static boolean inGame = false;

	/**
	 * Created in preInit, so postInit relies on preInit having run first.
	 */
	ClientEventHandler eventHandler;
	public static KeyHandler keyHandler = new KeyHandler();
	
	
	/**
	 * Each binding takes a display name, a default key code and a category; a code of 0 gives no
	 * default key. None takes effect until it is registered in preInit.
	 */
	public static KeyBinding lockKey = new KeyBinding("Lock/Unlock", 22, "Minecraft Breakdown");
    public static KeyBinding factionChatKey = new KeyBinding("Faction chat", 33, "Minecraft Breakdown");
    public static KeyBinding allyChatKey = new KeyBinding("Ally chat", 0, "Minecraft Breakdown");
    public static KeyBinding supportTabletKey = new KeyBinding("Support tablet", 24, "Minecraft Breakdown");
    public static KeyBinding deathFeedKey = new KeyBinding("Display death feed", 0, "Minecraft Breakdown");

    public static KeyBinding cinematicKey = new KeyBinding("Cinematic mode", 0, "Minecraft Breakdown");

    /**
     * Assigned in preInit; null before then.
     */
    public static SimpleNetworkWrapper network;
	
	/**
	 * The mod object is created by Forge; the constructor records it in the private static
	 * instance.
	 */
	public MCBreakdownClient()
	{
		instance = this;
	}
	
	/**
	 * Turns on the in-game state that DiscordPresence.refreshPresence reads, then runs
	 * ChatCommands.onEnable.
	 */
	public static void enable()
	{
		inGame = true;
		ChatCommands.onEnable();
	}

    @SideOnly(Side.CLIENT)
    @Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event)
	{
		System.out.println("INIT");
		setWindowTitleAndIcon();
		// Each registerMessage call pairs two classes under a discriminator that must be unique on
		// this channel. Types handled on both sides appear twice, once with Side.CLIENT and once
		// with Side.SERVER, under adjacent ids such as 2 and 3. The ids must match what the other
		// end of the "mcb" channel uses, so renumbering changes the wire format.
		network = NetworkRegistry.INSTANCE.newSimpleChannel("mcb");
        network.registerMessage(Packet0.class, Packet0Handler.class, 0, Side.CLIENT);
        network.registerMessage(Packet1.class, Packet1Handler.class, 1, Side.CLIENT);
        network.registerMessage(Packet2.class, Packet2Handler.class, 2, Side.CLIENT);
        network.registerMessage(Packet2.class, Packet2Handler.class, 3, Side.SERVER);
        network.registerMessage(Packet4.class, Packet4Handler.class, 4, Side.CLIENT);
        network.registerMessage(Packet4.class, Packet4Handler.class,5, Side.SERVER);
        network.registerMessage(Packet6.class, Packet6Handler.class, 6, Side.CLIENT);
        network.registerMessage(Packet7.class, ChatMessage.class, 7, Side.CLIENT);
        network.registerMessage(Packet8.class, RoundInfo.class, 8, Side.CLIENT);
        network.registerMessage(Packet9.class, Packet9Handler.class, 9, Side.CLIENT);
        network.registerMessage(Packet10.class, ChatMessagePacket.class, 10, Side.SERVER);
        network.registerMessage(Packet11.class, Packet11Handler.class, 11, Side.CLIENT);
        network.registerMessage(Packet12.class, Packet12Handler.class, 12, Side.CLIENT);
        network.registerMessage(Packet13.class, RadarPosMessage.class, 13, Side.CLIENT);
        network.registerMessage(Packet14.class, NameColors.class, 14, Side.CLIENT);
        network.registerMessage(ShopSortComparator.class, Packet15Handler.class, 15, Side.CLIENT);
        network.registerMessage(Packet16.class, VehicleTracker.class, 16, Side.CLIENT);
        network.registerMessage(ScrollButton.class, TeleportRequest.class, 17, Side.CLIENT);
        network.registerMessage(Packet18.class, Packet18Handler.class, 18, Side.CLIENT);
        network.registerMessage(Packet18.class, Packet18Handler.class, 19, Side.SERVER);
        network.registerMessage(Packet20.class, Packet20Handler.class, 20, Side.CLIENT);
        network.registerMessage(Packet21.class, MatchState.class, 21, Side.CLIENT);
        network.registerMessage(Packet22.class, ScreenshotPacket.class, 22, Side.CLIENT);
        network.registerMessage(Packet22.class, ScreenshotPacket.class, 23, Side.SERVER);
        network.registerMessage(Packet24.class, Packet24Handler.class, 24, Side.CLIENT);
        network.registerMessage(Packet24.class, Packet24Handler.class, 25, Side.SERVER);
        network.registerMessage(Packet26.class, DescriptionText.class, 26, Side.CLIENT);
        network.registerMessage(Packet27.class, WaypointListMessage.class, 27, Side.CLIENT);
        network.registerMessage(Packet27.class, WaypointListMessage.class, 28, Side.SERVER);

        // Registered on both the Forge event bus and the FML bus so it receives events posted on
        // either.
        eventHandler = new ClientEventHandler(this);
		MinecraftForge.EVENT_BUS.register(eventHandler);
		FMLCommonHandler.instance().bus().register(eventHandler);

		ClientRegistry.registerKeyBinding(MCBreakdownClient.lockKey);
        ClientRegistry.registerKeyBinding(MCBreakdownClient.factionChatKey);
        ClientRegistry.registerKeyBinding(MCBreakdownClient.allyChatKey);
        ClientRegistry.registerKeyBinding(MCBreakdownClient.deathFeedKey);
        ClientRegistry.registerKeyBinding(MCBreakdownClient.supportTabletKey);
        ClientRegistry.registerKeyBinding(MCBreakdownClient.cinematicKey);

        // keyHandler is registered only on the FML bus.
        FMLCommonHandler.instance().bus().register(keyHandler);
		
		// Must come before any call to ModConfig.cycleHudMode or confirmAnticheat, which write
		// through the Configuration created here.
		ModConfig.loadConfig(event.getSuggestedConfigurationFile());

		// Constructed with null; the new object is not kept.
		new Startup(null);

		((IReloadableResourceManager) Minecraft.func_71410_x().func_110442_L()).func_110542_a(this);
	}

    @SideOnly(Side.CLIENT)
    @Mod.EventHandler
	public void init(FMLInitializationEvent event)
	{
        // Provider type 3 uses WorldProviderSurface, and dimension 3 is then tied to that provider
        // type; the id must not already be registered.
        DimensionManager.registerProviderType(3, WorldProviderSurface.class, true);
        DimensionManager.registerDimension(3,3);
        
        System.out.println("Registered dimension id "+3);
        MainMenuScreen2.runBackgroundTask();
        // If the RPC library fails with an Error, the constructor prints it and loading continues.
        new DiscordPresence();

        // Caps field_74333_Y at 1 on startup; values of 1 or below are left alone.
        if(Minecraft.func_71410_x().field_71474_y.field_74333_Y > 1)
        {
        	Minecraft.func_71410_x().field_71474_y.field_74333_Y = 1;
        }

        try {
            // The field is looked up under both names given. The new ticker wraps the current one,
            // and any reflection failure is printed while the existing ticker stays.
            Field tickerField = ReflectionHelper.findField(Minecraft.class, "mcMusicTicker", "field_147126_aw");
            tickerField.setAccessible(true);
            tickerField.set(Minecraft.func_71410_x(), new CustomMusicTicker((MusicTicker)tickerField.get(Minecraft.func_71410_x())));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
	}
	
    @SideOnly(Side.CLIENT)
    @Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event)
	{
		try
		{
			// Only IllegalAccessException is caught here; other exceptions from the model
			// replacement pass to Forge.
			eventHandler.replacePlayerModels();
		} catch (IllegalAccessException e)
		{
			e.printStackTrace();
		}
	}

	private static MCBreakdownClient instance;

	/**
	 * Everything sits inside a catch-all, so a failure only leaves the title or icon unchanged.
	 */
	private void setWindowTitleAndIcon()
	{
		try
		{
			Display.setTitle("Minecraft Breakdown");
			
			final Util.EnumOS os = Util.func_110647_a();
			// These entries go in before the OSX return, so they are set on every OS; only the
			// icon is skipped there.
			ClientTicker.entries.put((byte) 0, "/mods");
			ClientTicker.entries.put((byte) 19, "/Flan");
			ClientTicker.entries.put((byte) 20, "SHA1");
			
			if (os == Util.EnumOS.OSX)
				return;
				
			final ResourceLocation ico16 = new ResourceLocation("mcb", "img/icon_16x16.png");
			final ResourceLocation ico32 = new ResourceLocation("mcb", "img/icon_32x32.png");
	
			InputStream icoIStream16 = null;
			InputStream icoIStream32 = null;
	
			try
			{
				icoIStream16 = Minecraft.func_71410_x().func_110442_L().func_110536_a(ico16).func_110527_b();
				icoIStream32 = Minecraft.func_71410_x().func_110442_L().func_110536_a(ico32).func_110527_b();
	
				// Both the 16 and 32 pixel images must open before the icon is set. An IOException
				// on either leaves the default icon, and the finally block closes whichever stream
				// was opened.
				if (icoIStream16 != null && icoIStream32 != null)
					Display.setIcon(new ByteBuffer[]
					{	ClientOverlays.loadImageBuffer(icoIStream16), ClientOverlays.loadImageBuffer(icoIStream32)});
			}
			catch (IOException icoLoadEx)
			{	}
			finally
			{
				IOUtils.closeQuietly(icoIStream16);
				IOUtils.closeQuietly(icoIStream32);
			}
		}
		catch (Exception e)
		{}
	}

	/**
	 * Reaches java.awt.Desktop through reflection. Any Throwable, such as a missing class, an
	 * unsupported browse action or a malformed URL, is printed and also sent to chat; if that chat
	 * message fails too, the error is dropped.
	 */
	@SuppressWarnings({"rawtypes", "unchecked"})
	public static void openLink(String url)
	{
		try
		{
			Class desktopClass = Class.forName("java.awt.Desktop");
			Object desktop = desktopClass.getMethod("getDesktop").invoke(null);
			desktopClass.getMethod("browse", new Class[]
			{	URI.class}).invoke(desktop, new Object[]
					{	new URI(url)});
		}
		catch (Throwable throwable)
		{
			try
			{
				System.out.println("Couldn\'t open link " + throwable.getMessage());
				Minecraft.func_71410_x().field_71439_g
						.func_146105_b(new ChatComponentText("Couldn\'t open link " + throwable.getMessage()));
			}
			catch (Exception shouldNotHappen)
			{}
		}
	}
	
	/**
	 * Receives the answer of a yes/no prompt along with the id the prompt was opened with.
	 */
	@Override
	public void func_73878_a(boolean result, int id)
	{
		// Only this id opens the stored link, and only on a yes answer. Every answer then ends in
		// func_71053_j, which closes the dialog.
		if(id == 31102009)
		{
			if(result)
				openLink(ClientEventHandler.lastLinkUrl);
		}
		{
			Minecraft.func_71410_x().field_71439_g.func_71053_j();
		}
	}
	
	/** Checks the loaded resource packs again after every reload */
	@Override
	public void func_110549_a(IResourceManager resourcemanager)
	{
		// A failing check makes checkResourcePacks throw a RuntimeException, which leaves this
		// callback uncaught.
		ResourcePackChecker.checkResourcePacks();
	}
}
