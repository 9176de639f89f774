// Stands in for FML's loader (finds the @Mod and @ClientPlugin classes, runs the lifecycle) and for the game's window and server (host actions, one per line; see README).
package host;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.embedded.EmbeddedChannel;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import com.flansmod.common.driveables.EntityDriveable;

import journeymap.client.api.ClientPlugin;
import journeymap.client.api.IClientPlugin;
import journeymap.client.api.impl.ClientAPI;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiDisconnected;
import net.minecraft.client.gui.GuiGameOver;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.gui.inventory.GuiChest;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.entity.RendererLivingEntity;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetworkManager;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.Vec3;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class Launcher {
	/** Thrown by exit() outside main so that act() returns instead of the JVM ending. */
	static class Exit extends Error {
		Exit() {
			super(null, null, false, false);
		}
	}

	private static final StringBuilder printed = new StringBuilder();
	private static boolean booted, fromMain, running = true;
	private static NetworkManager connection;
	private static int mouseX, mouseY;
	/** The players online and the most the stand-in server answers, set by connect. */
	private static String population = "1/100";

	public static void main(String[] args) throws IOException {
		fromMain = true;
		boot(new File("."));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while (running && (line = in.readLine()) != null) {
			try {
				act(line);
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
		System.exit(0);
	}

	public static void out(String line) {
		System.out.println(line);
		synchronized (printed) {
			printed.append(line).append('\n');
		}
	}

	/** The game ends: the JVM when started by main; otherwise the current action stops. */
	public static void exit(int code) {
		running = false;
		if (fromMain) {
			System.out.flush();
			System.exit(code);
		}
		throw new Exit();
	}

	/** The game was closed (its own quit button). */
	public static void stop() {
		running = false;
	}

	public static synchronized void boot(File gameDir) {
		if (booted)
			return;
		booted = true;
		Minecraft mc = new Minecraft(gameDir.getAbsoluteFile());
		// FlansMod loads before the mod: its content packs give the flansmod: items and blocks.
		com.flansmod.common.FlansMod.loadContentPacks(mc.field_71412_D);
		try {
			List<Class<?>> annotated = annotatedClasses();
			// Each mod runs pre-init, init and post-init before the next mod starts, whereas FML
			// runs each phase across all mods before moving to the next phase.
			for (Class<?> type : annotated) {
				if (type.isAnnotationPresent(Mod.class)) {
					Object mod = type.newInstance();
					File config = new File(mc.field_71412_D, "config/" + type.getAnnotation(Mod.class).modid() + ".cfg");
					lifecycle(mod, new FMLPreInitializationEvent(config));
					lifecycle(mod, new FMLInitializationEvent());
					lifecycle(mod, new FMLPostInitializationEvent());
				}
			}
			mc.field_71474_y.func_74300_a();
			for (Class<?> type : annotated)
				if (type.isAnnotationPresent(ClientPlugin.class))
					ClientAPI.initPlugin((IClientPlugin) type.newInstance());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		mc.func_147108_a(new GuiMainMenu());
	}

	private static void lifecycle(Object mod, Object event) throws ReflectiveOperationException {
		for (Method method : mod.getClass().getMethods()) {
			if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
				try {
					method.invoke(mod, event);
				} catch (InvocationTargetException e) {
					throw rethrow(e.getCause());
				}
			}
		}
	}

	/** The classes under com/ on the classpath that carry @Mod or @ClientPlugin. */
	private static List<Class<?>> annotatedClasses() {
		List<String> names = new ArrayList<String>();
		ClassLoader loader = Launcher.class.getClassLoader();
		try {
			// Only classes under com/ on the classpath are seen, whereas FML also scans the jars
			// in the mods folder and every package.
			for (Enumeration<URL> e = loader.getResources("com"); e.hasMoreElements();) {
				URL url = e.nextElement();
				if (url.getProtocol().equals("jar")) {
					JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
					for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements();)
						names.add(entries.nextElement().getName());
				} else {
					Path base = Paths.get(url.toURI()).getParent();
					for (Path p : (Iterable<Path>) Files.walk(Paths.get(url.toURI()))::iterator)
						names.add(base.relativize(p).toString().replace(File.separatorChar, '/'));
				}
			}
		} catch (Exception e) {
			throw new RuntimeException("Cannot scan the classpath", e);
		}
		List<Class<?>> found = new ArrayList<Class<?>>();
		for (String name : names) {
			if (!name.startsWith("com/") || !name.endsWith(".class"))
				continue;
			try {
				Class<?> type = Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader);
				if (type.isAnnotationPresent(Mod.class) || type.isAnnotationPresent(ClientPlugin.class))
					found.add(type);
			} catch (Throwable notLoadable) {
			}
		}
		return found;
	}

	/** Performs one host action; returns what it printed. */
	public static String act(String line) {
		synchronized (printed) {
			printed.setLength(0);
		}
		try {
			perform(line.trim().split(" +"), line.trim());
		} catch (Exit exit) {
		}
		synchronized (printed) {
			return printed.toString();
		}
	}

	private static void perform(String[] a, String line) {
		Minecraft mc = Minecraft.func_71410_x();
		String rest = a.length > 1 ? line.substring(line.indexOf(' ') + 1).trim() : "";
		switch (a[0]) {
		case "connect":
			population = a.length > 1 ? a[1] : "1/100";
			connect(new ServerData("Server", "localhost", false));
			break;
		case "disconnect":
			closeConnection();
			mc.func_71403_a(null);
			mc.func_147108_a(new GuiDisconnected(new GuiMainMenu(), "disconnect.lost", new ChatComponentText(rest.isEmpty() ? "Connection lost" : rest)));
			break;
		case "chat":
			ClientChatReceivedEvent chat = new ClientChatReceivedEvent(new ChatComponentText(rest));
			if (!MinecraftForge.EVENT_BUS.post(chat))
				out("[chat] " + chat.message.func_150260_c());
			break;
		case "packet":
			if (connection == null)
				throw new IllegalStateException("packet: not connected");
			ByteBuf buf = Unpooled.buffer();
			buf.writeByte(Integer.parseInt(a[1]));
			String hex = a.length > 2 ? a[2] : "";
			for (int i = 0; i + 1 < hex.length(); i += 2)
				buf.writeByte(Integer.parseInt(hex.substring(i, i + 2), 16));
			((EmbeddedChannel) connection.channel()).writeInbound(buf);
			break;
		case "tick":
			// The ticks run back to back with no wait between them, not at the game's 20 per
			// second.
			for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--)
				mc.func_71407_l();
			break;
		case "frame":
			frame(mc);
			break;
		case "click":
			int scale = new ScaledResolution(mc).func_78325_e();
			mouseX = Integer.parseInt(a[1]);
			mouseY = Integer.parseInt(a[2]);
			Mouse.set(mouseX * scale, mc.field_71440_d - mouseY * scale - 1, 0, 0, a.length > 3 ? Integer.parseInt(a[3]) : 0, true);
			mouseInput(mc);
			break;
		case "mouse":
			Mouse.set(Mouse.getX(), Mouse.getY(), Integer.parseInt(a[1]), Integer.parseInt(a[2]), -1, false);
			mouseInput(mc);
			if (mc.field_71462_r == null && mc.field_71439_g != null) {
				// A fixed 0.15 per unit ignores the sensitivity and invert-mouse settings, and
				// matches the game only at the default sensitivity; for example, a dx of 10 turns
				// the yaw by 1.5 degrees.
				mc.field_71439_g.field_70177_z += Mouse.getDX() * 0.15F;
				mc.field_71439_g.field_70125_A = Math.max(-90.0F, Math.min(90.0F, mc.field_71439_g.field_70125_A - Mouse.getDY() * 0.15F));
			}
			Mouse.set(Mouse.getX(), Mouse.getY(), 0, 0, -1, false);
			break;
		case "key":
			char typed = a.length > 2 ? a[2].charAt(0) : '\0';
			// A typed key reaches only the open screen and is dropped when none is open, whereas
			// the game would hand it to its key bindings, which here only press and release do.
			Keyboard.set(Integer.parseInt(a[1]), typed, true);
			try {
				if (mc.field_71462_r != null)
					mc.field_71462_r.func_146282_l();
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
			Keyboard.set(Integer.parseInt(a[1]), typed, false);
			break;
		case "press":
		case "release":
			int code = Integer.parseInt(a[1]);
			boolean down = a[0].equals("press");
			Keyboard.set(code, '\0', down);
			KeyBinding.func_74510_a(code, down);
			if (down)
				KeyBinding.func_74507_a(code);
			FMLCommonHandler.instance().bus().post(new InputEvent.KeyInputEvent());
			break;
		case "at":
			mc.field_71439_g.func_70107_b(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
			break;
		case "player":
			EntityOtherPlayerMP other = null;
			for (Entity e : mc.field_71441_e.field_72996_f)
				if (e instanceof EntityOtherPlayerMP && e.func_70005_c_().equals(a[1]))
					other = (EntityOtherPlayerMP) e;
			boolean isNew = other == null;
			if (isNew)
				other = new EntityOtherPlayerMP(mc.field_71441_e, a[1]);
			other.func_70107_b(Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
			if (isNew)
				mc.field_71441_e.func_72838_d(other);
			out("[entity] " + other.func_70005_c_() + " " + other.func_145782_y());
			break;
		case "use":
			Item item = Item.func_111206_d(rest);
			if (item == null)
				throw new IllegalArgumentException("use: no item " + rest);
			List<Entity> before = new ArrayList<Entity>(mc.field_71441_e.field_72996_f);
			use(mc, mc.field_71439_g, new ItemStack(item));
			for (Entity e : mc.field_71441_e.field_72996_f)
				if (e instanceof EntityDriveable && !before.contains(e))
					out("[entity] " + e.func_70005_c_() + " " + e.func_145782_y());
			break;
		case "open":
			// the server's open-window packet: a chest screen over the player's inventory and one of that title and size
			mc.func_147108_a(new GuiChest(mc.field_71439_g.field_71071_by, new InventoryBasic(rest.substring(0, rest.lastIndexOf(' ')), false, Integer.parseInt(a[a.length - 1]))));
			break;
		case "health":
			mc.field_71439_g.func_70606_j(Float.parseFloat(a[1]));
			break;
		case "die":
			mc.field_71439_g.func_70606_j(0.0F);
			MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(mc.field_71439_g));
			ClientAPI.playerDied(mc.field_71439_g.field_71093_bK, mc.field_71439_g.func_180425_c());
			mc.func_147108_a(new GuiGameOver());
			break;
		case "dim":
			int dim = Integer.parseInt(a[1]);
			EntityPlayerSP old = mc.field_71439_g;
			FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerChangedDimensionEvent());
			enterWorld(dim, old.func_70005_c_(), old.field_70165_t, old.field_70163_u, old.field_70161_v);
			break;
		case "reload":
			MinecraftForge.EVENT_BUS.post(new TextureStitchEvent.Post());
			((SimpleReloadableResourceManager) mc.func_110442_L()).func_110541_a();
			break;
		case "screen":
			out("[screen] " + (mc.field_71462_r == null ? "none" : mc.field_71462_r.getClass().getSimpleName()));
			break;
		case "quit":
			running = false;
			break;
		case "":
			break;
		default:
			throw new IllegalArgumentException("Unknown action: " + line);
		}
	}

	/** A right click holding that stack: on the block within reach (an ItemBlock places its block beside it), else in the air. */
	private static void use(Minecraft mc, EntityPlayerSP player, ItemStack stack) {
		player.func_70062_b(0, stack);
		Vec3 eye = player.func_174824_e(1.0F);
		Vec3 look = player.func_70040_Z();
		mc.field_71476_x = mc.field_71441_e.func_147447_a(eye, eye.func_72441_c(look.field_72450_a * 5.0D, look.field_72448_b * 5.0D, look.field_72449_c * 5.0D), false, false, false);
		if (mc.field_71476_x != null) {
			// When a block is in reach, an item that is not an ItemBlock gets no right click here,
			// whereas the game would still call its right-click handler when the block does not
			// take the click.
			if (!MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent(player, PlayerInteractEvent.Action.RIGHT_CLICK_BLOCK)) && stack.func_77973_b() instanceof ItemBlock) {
				BlockPos hit = mc.field_71476_x.func_178782_a();
				int[] side = SIDES[mc.field_71476_x.field_178784_b.ordinal()];
				BlockPos at = new BlockPos(hit.func_177958_n() + side[0], hit.func_177956_o() + side[1], hit.func_177952_p() + side[2]);
				mc.field_71441_e.func_175656_a(at, ((ItemBlock) stack.func_77973_b()).field_150939_a.func_176223_P());
				// the block's place sound, as the game plays it
				player.func_85030_a("place " + at.func_177958_n() + "," + at.func_177956_o() + "," + at.func_177952_p(), 1.0F, 1.0F);
			}
		} else if (!MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent(player, PlayerInteractEvent.Action.RIGHT_CLICK_AIR))) {
			stack.func_77973_b().func_77659_a(stack, mc.field_71441_e, player);
		}
	}

	/** The offsets of EnumFacing's DOWN, UP, NORTH, SOUTH, WEST, EAST. */
	private static final int[][] SIDES = { { 0, -1, 0 }, { 0, 1, 0 }, { 0, 0, -1 }, { 0, 0, 1 }, { -1, 0, 0 }, { 1, 0, 0 } };

	/** A mouse event: Forge's MouseEvent first; unless canceled, the open screen reads it. */
	private static void mouseInput(Minecraft mc) {
		if (!MinecraftForge.EVENT_BUS.post(new MouseEvent()) && mc.field_71462_r != null)
			mc.field_71462_r.func_146274_d();
	}

	/** One frame: the world (name tags, last world pass, hand), the HUD, then the open screen. */
	private static void frame(Minecraft mc) {
		// Partial ticks are always 1 here, whereas the game passes the fraction of a tick elapsed
		// at that frame.
		float partial = 1.0F;
		EventBus fml = FMLCommonHandler.instance().bus();
		fml.post(new TickEvent.RenderTickEvent(TickEvent.Phase.START, partial));
		EntityPlayerSP player = mc.field_71439_g;
		if (mc.field_71441_e != null && player != null) {
			for (Entity e : new ArrayList<Entity>(mc.field_71441_e.field_72996_f)) {
				if (!(e instanceof EntityOtherPlayerMP))
					continue;
				double dx = e.field_70165_t - player.field_70165_t, dy = e.field_70163_u - player.field_70163_u, dz = e.field_70161_v - player.field_70161_v;
				if (MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Specials.Pre((EntityOtherPlayerMP) e, dx, dy, dz)))
					continue;
				float range = e.func_70093_af() ? RendererLivingEntity.NAME_TAG_RANGE_SNEAK : RendererLivingEntity.NAME_TAG_RANGE;
				if (dx * dx + dy * dy + dz * dz < range * range)
					mc.field_71466_p.func_78276_b(e.func_70005_c_(), -mc.field_71466_p.func_78256_a(e.func_70005_c_()) / 2, 0, -1);
			}
			MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(partial));
			MinecraftForge.EVENT_BUS.post(new RenderHandEvent());
			if (!mc.field_71474_y.field_74319_N || mc.field_71462_r != null) {
				ScaledResolution res = new ScaledResolution(mc);
				if (!MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(partial, res, ElementType.ALL))) {
					// Only these elements get their own Pre and Post events, whereas Forge's
					// in-game HUD also posts them for health, crosshairs, armour, food and others.
					List<ElementType> types = new ArrayList<ElementType>();
					types.add(ElementType.HOTBAR);
					types.add(ElementType.EXPERIENCE);
					types.add(ElementType.CHAT);
					if (mc.field_71474_y.field_74321_H.func_151470_d())
						types.add(ElementType.PLAYER_LIST);
					for (ElementType type : types)
						if (!MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(partial, res, type)))
							MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(partial, res, type));
					MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(partial, res, ElementType.ALL));
				}
			}
		}
		if (mc.field_71462_r != null)
			mc.field_71462_r.func_73863_a(mouseX, mouseY, partial);
		fml.post(new TickEvent.RenderTickEvent(TickEvent.Phase.END, partial));
	}

	/** Joins the stand-in server: the connection, then the world of dimension 0 with the player in it. */
	public static void connect(ServerData server) {
		Minecraft mc = Minecraft.func_71410_x();
		// The count comes from the connect action rather than a server ping; for example, "3/50"
		// becomes §73§8/§750, grey numbers around a dark grey slash.
		server.field_78846_c = "\u00a77" + population.replace("/", "\u00a78/\u00a77");
		mc.func_71351_a(server);
		// All inbound data is handed to the channel named mcb, whereas FML routes each packet by
		// the channel it was sent on.
		connection = new NetworkManager(new ChannelInboundHandlerAdapter() {
			public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
				NetworkRegistry.INSTANCE.channel("mcb").receive((ByteBuf) msg);
			}
		});
		FMLCommonHandler.instance().bus().post(new FMLNetworkEvent.ClientConnectedToServerEvent(connection));
		mc.field_71442_b = new PlayerControllerMP();
		enterWorld(0, "Player", 0.5D, 64.0D, 0.5D);
	}

	/** A new world of that dimension with a new player in it (as the server's join and respawn do); the screen closes. */
	private static void enterWorld(int dimension, String name, double x, double y, double z) {
		Minecraft mc = Minecraft.func_71410_x();
		WorldClient world = new WorldClient(dimension);
		mc.func_71403_a(world);
		EntityPlayerSP player = new EntityPlayerSP(world, name);
		player.field_71093_bK = dimension;
		player.func_70107_b(x, y, z);
		mc.field_71439_g = player;
		mc.func_175607_a(player);
		world.func_72838_d(player);
		if (mc.field_71462_r != null)
			mc.func_147108_a(null);
	}

	/** The connection to the server closes. */
	public static void closeConnection() {
		if (connection == null)
			return;
		FMLCommonHandler.instance().bus().post(new FMLNetworkEvent.ClientDisconnectionFromServerEvent(connection));
		connection.channel().close();
		connection = null;
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw (T) t;
	}
}
