// Stand-in for Minecraft 1.8.9's client (net.minecraft.client.Minecraft): settings, player, world, screens, scheduled tasks and one tick.
package net.minecraft.client;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import host.Launcher;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.ExecutionException;

import net.minecraft.client.audio.MusicTicker;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiGameOver;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.LanguageManager;
import net.minecraft.client.resources.ResourcePackRepository;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.shader.Framebuffer;
import net.minecraft.entity.Entity;
import net.minecraft.util.MouseHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.storage.ISaveFormat;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class Minecraft {
	private static Minecraft theMinecraft;
	public final File field_71412_D;
	public GameSettings field_71474_y = new GameSettings();
	public EntityPlayerSP field_71439_g;
	public WorldClient field_71441_e;
	public PlayerControllerMP field_71442_b;
	public GuiScreen field_71462_r;
	public FontRenderer field_71466_p = new FontRenderer();
	public TextureManager field_71446_o = new TextureManager();
	public GuiIngame field_71456_v = new GuiIngame();
	public EntityRenderer field_71460_t = new EntityRenderer();
	public RenderGlobal field_71438_f = new RenderGlobal();
	public MovingObjectPosition field_71476_x;
	public MouseHelper field_71417_B = new MouseHelper();
	public int field_71443_c = 854;
	public int field_71440_d = 480;
	private MusicTicker field_147126_aw = new MusicTicker(this);
	private final SoundHandler field_147127_av = new SoundHandler();
	private final SimpleReloadableResourceManager field_110451_am = new SimpleReloadableResourceManager();
	private final ResourcePackRepository field_110448_aq;
	private final LanguageManager field_135017_as = new LanguageManager();
	private final RenderManager field_175616_W = new RenderManager();
	private final RenderItem field_175621_X = new RenderItem();
	private final Framebuffer field_147124_at = new Framebuffer(854, 480, true);
	private ServerData field_71422_O;
	private Entity field_175622_Z;
	private final Queue<ListenableFutureTask<Object>> field_152351_aB = new ArrayDeque<ListenableFutureTask<Object>>();

	public Minecraft(File gameDir) {
		field_71412_D = gameDir;
		field_110448_aq = new ResourcePackRepository(new File(gameDir, "resourcepacks"));
		theMinecraft = this;
	}

	public static Minecraft func_71410_x() {
		return theMinecraft;
	}

	/** Opens a screen (null closes it); GuiOpenEvent may replace or cancel it. */
	public void func_147108_a(GuiScreen screen) {
		if (screen == null && field_71441_e == null)
			screen = new GuiMainMenu();
		else if (screen == null && field_71439_g.func_110143_aJ() <= 0.0F)
			screen = new GuiGameOver();
		GuiOpenEvent event = new GuiOpenEvent(screen);
		if (MinecraftForge.EVENT_BUS.post(event))
			return;
		screen = event.gui;
		GuiScreen old = field_71462_r;
		if (old != null && screen != old)
			old.func_146281_b();
		// Unlike the game, setting or clearing the screen here never grabs or frees the mouse.
		field_71462_r = screen;
		if (screen != old)
			Launcher.out("[screen] " + (screen == null ? "none" : screen.getClass().getSimpleName()));
		if (screen != null) {
			ScaledResolution res = new ScaledResolution(this);
			screen.func_146280_a(this, res.func_78326_a(), res.func_78328_b());
		}
	}

	/** The task runs on the client thread at the next tick. */
	public ListenableFuture<Object> func_152344_a(Runnable task) {
		// This stub always queues the task, even on the client thread, while the game runs it at
		// once on its own thread and returns a finished future.
		ListenableFutureTask<Object> future = ListenableFutureTask.create(task, null);
		synchronized (field_152351_aB) {
			field_152351_aB.add(future);
		}
		return future;
	}

	/** One client tick. */
	public void func_71407_l() {
		FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		while (true) {
			ListenableFutureTask<Object> task;
			synchronized (field_152351_aB) {
				task = field_152351_aB.poll();
			}
			if (task == null)
				break;
			task.run();
			try {
				task.get();
			} catch (ExecutionException e) {
				// Here Errors are rethrown and an interrupt becomes a RuntimeException, while the
				// game only logs these failures and carries on.
				if (e.getCause() instanceof Error)
					throw (Error) e.getCause();
				e.printStackTrace();
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		if (field_71462_r == null && field_71439_g != null)
			while (field_71474_y.field_151445_Q.func_151468_f())
				func_147108_a(new GuiInventory(field_71439_g));
		if (field_71462_r != null)
			field_71462_r.func_73876_c();
		if (field_71441_e != null)
			field_71441_e.func_72939_s();
		field_147126_aw.func_73660_a();
		FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}

	public void func_71403_a(WorldClient world) {
		field_71441_e = world;
		if (world == null) {
			field_71439_g = null;
			field_71442_b = null;
			field_71422_O = null;
			field_175622_Z = null;
		}
	}

	public void func_71400_g() {
		Launcher.stop();
	}

	/** No integrated server here: single player worlds do not start. */
	public void func_71371_a(String folderName, String worldName, net.minecraft.world.WorldSettings settings) {
	}

	public ISaveFormat func_71359_d() {
		// This stub builds a new loader on each call, and its world info is always null, while the
		// game reads the level data of the named save.
		return new ISaveFormat() {
			public WorldInfo func_75803_c(String saveName) {
				return null;
			}
		};
	}

	public SoundHandler func_147118_V() {
		return field_147127_av;
	}

	public IResourceManager func_110442_L() {
		return field_110451_am;
	}

	public TextureManager func_110434_K() {
		return field_71446_o;
	}

	public ResourcePackRepository func_110438_M() {
		return field_110448_aq;
	}

	public LanguageManager func_135016_M() {
		return field_135017_as;
	}

	public RenderManager func_175598_ae() {
		return field_175616_W;
	}

	public RenderItem func_175599_af() {
		return field_175621_X;
	}

	public Framebuffer func_147110_a() {
		return field_147124_at;
	}

	public ServerData func_147104_D() {
		return field_71422_O;
	}

	/**
	 * This stub returns a fixed value, while the game returns the version name it was launched
	 * with.
	 */
	public String func_175600_c() {
		return "1.8.9";
	}

	public void func_71351_a(ServerData server) {
		field_71422_O = server;
	}

	public Entity func_175606_aa() {
		return field_175622_Z;
	}

	public void func_175607_a(Entity entity) {
		field_175622_Z = entity;
	}
}
