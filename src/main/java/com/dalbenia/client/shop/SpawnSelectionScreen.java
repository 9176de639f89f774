/*
 * Client-side respawn screen that lets the player pick one of five spawn locations and asks the
 * server to spawn there by sending a "/spawn N" chat packet. Each frame the render method picks
 * one of three modes: a countdown while ZoneStatusHud.alertUntil lies in the future, a series of
 * welcome pages while infoPage is above zero, or the selection panel with its buttons. Mouse
 * clicks move through the welcome pages, and finishing them waives the spawn cost and turns on the
 * spawn descriptions. Static fields keep the chosen spawn, the welcome page and the description
 * flag across separate instances of the screen.
 */
package com.dalbenia.client.shop;

import com.dalbenia.client.MCBreakdownClient;
import com.dalbenia.network.ChatMessagePacket;

import java.text.DecimalFormat;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiYesNo;
import net.minecraft.client.gui.GuiYesNoCallback;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public final class SpawnSelectionScreen extends GuiScreen implements GuiYesNoCallback {

	/**
	 * Static, so it is shared by every instance; while false, drawSpawnInfo draws nothing.
	 */
	private static boolean showInfo = false;

	private static final ResourceLocation backgroundTexture = new ResourceLocation("mcb", "gui/spawn.png");

	/**
	 * Top-left corner of the drawn texture, recomputed on every render and reused by the click
	 * handler to test for hits relative to that corner.
	 */
	private int guiLeft;
	private int guiTop;
	private GuiButton safeZoneButton;
	private GuiButton pvpArenaButton;
	private GuiButton warZoneButton;
	private GuiButton wildernessButton;
	private GuiButton baseBedButton;
	private GuiButton spawnButton;
	private GuiButton closeButton;
	private GuiButton helpButton;
	/**
	 * The button whose field_146124_l is cleared; the other location buttons keep it set, so this
	 * marks the current choice.
	 */
	private GuiButton selectedButton;
	/**
	 * Static, so the choice survives reopening the screen; it is only ever assigned from
	 * getSpawnIndex, so it stays within 0–4.
	 */
	private static int selectedSpawn = 0;

	private static DecimalFormat countdownFormat = new DecimalFormat("#0.00");

	/**
	 * Welcome page 1–3, or 0 once the pages are finished; static, so the pages are shown only
	 * until the player clicks past the last one.
	 */
	private static int infoPage = 1;

	/**
	 * Per instance, so the waiver holds only in the screen where the welcome pages were completed.
	 */
	private boolean spawnCostWaived = false;

	public static long nextSpawnTime;

	/**
	 * Switches the countdown label from "Respawn available" to "Spawning" once a spawn has been
	 * sent.
	 */
	private boolean spawnRequested = false;

	/**
	 * Set from outside this class; it gates both the base bed button and spawning at index 4.
	 */
	public static boolean baseBedEnabled;

	@Override
	public final void func_73866_w_() {
		super.func_73866_w_();

		safeZoneButton = new GuiButton(0, this.field_146294_l / 2 + 55, this.field_146295_m / 2 - 60, 65, 20, "Safezone");
		pvpArenaButton = new GuiButton(1, this.field_146294_l / 2 + 55, this.field_146295_m / 2 - 35, 65, 20, "PVP arena");
		warZoneButton = new GuiButton(2, this.field_146294_l / 2 + 55, this.field_146295_m / 2 - 10, 65, 20, "War zone");
		wildernessButton = new GuiButton(3, this.field_146294_l / 2 + 55, this.field_146295_m / 2 + 15, 65, 20, "Wilderness");
		baseBedButton = new GuiButton(3, this.field_146294_l / 2 + 55, this.field_146295_m / 2 + 40, 65, 20, "Base bed");
		baseBedButton.field_146124_l = baseBedEnabled;

		spawnButton = new GuiButton(4, this.field_146294_l / 2 + 65, this.field_146295_m / 2 + 73, 50, 20, "> Spawn");
		closeButton = new GuiButton(5, this.field_146294_l / 2 + 128, this.field_146295_m / 2 - 94, 20, 20, "X");

		helpButton = new GuiButton(5, this.field_146294_l - 22, 2, 20, 20, "?");
		// Set only when the descriptions are hidden and the welcome pages are finished.
		helpButton.field_146124_l = (!showInfo && infoPage == 0);

		// selectedSpawn always holds 0–4, so one of these cases always assigns selectedButton
		// before it is used below.
		switch (selectedSpawn) {
		case 0:
			selectedButton = safeZoneButton;
			break;
		case 1:
			selectedButton = pvpArenaButton;
			break;
		case 2:
			selectedButton = warZoneButton;
			break;
		case 3:
			selectedButton = wildernessButton;
			break;
		case 4:
			selectedButton = baseBedButton;
			break;
		}

		selectedButton.field_146124_l = false;

		spawnButton.field_146124_l = (selectedSpawn != 4 || baseBedEnabled);
	}

	@Override
	public final void func_73863_a(final int mouseX, final int mouseY, final float ticks) {

		this.field_146292_n.clear();

		if (ZoneStatusHud.alertUntil > System.currentTimeMillis()) {
			func_73733_a(0, 0, field_146294_l, field_146295_m, 546308096, -1602211792);

			GlStateManager.func_179094_E();

			// Text drawn under the 2x scale lands at doubled screen positions, so the x coordinate
			// is halved a second time to keep the title centred.
			GlStateManager.func_179152_a(2.0F, 2.0F, 2.0F);
			String title = I18n.func_135052_a("deathScreen.title", new Object[0]);
			func_73732_a(field_146289_q, title, this.field_146294_l / 2 / 2, 30, 16777215);
			GlStateManager.func_179121_F();

			// Milliseconds left, converted to seconds; 2500 ms left gives 2.5, shown as "2.50".
			double time = (ZoneStatusHud.alertUntil - System.currentTimeMillis()) / 1000d;
			String label = spawnRequested ? "Spawning" : "Respawn available";
			String text = I18n.func_135052_a(label + " in ", new Object[0]) + ": " + EnumChatFormatting.YELLOW
					+ countdownFormat.format(time);
			if (time < 0) {
				text = I18n.func_135052_a("Spawning...", new Object[0]);
			}
			func_73732_a(field_146289_q, text, this.field_146294_l / 2, 100, 16777215);

			// A remaining time above 1200 s, or more than 1 s past the deadline, pulls alertUntil
			// back to now, so on the next frame this branch no longer matches.
			if (time > 1200 || time < -1) {
				ZoneStatusHud.alertUntil = System.currentTimeMillis();
			}
		} else if (infoPage > 0) {
			ResourceLocation resource = new ResourceLocation("mcb", "gui/spawn_welcome.png");

			func_73733_a(0, 0, field_146294_l, this.field_146295_m, 1615855616, -1602211792);

			ScaledResolution scaledresolution = new ScaledResolution(field_146297_k);
			int scaledWidth = scaledresolution.func_78326_a();
			int scaledHeight = scaledresolution.func_78328_b();

			func_146276_q_();

			GL11.glEnable(GL11.GL_BLEND);
			field_146297_k.field_71446_o.func_110577_a(resource);
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			guiLeft = scaledWidth / 2 - 200;
			guiTop = scaledHeight / 2 - 125;
			// The welcome texture is a 400x750 sheet of three 250-pixel pages, so the v offset is
			// 250*(infoPage-1): 0, 250 or 500.
			func_146110_a(guiLeft, guiTop, 0.0F, 250 * (infoPage - 1), 400, 250, 400.0F, 750.0F);
		} else {
			func_73733_a(0, 0, field_146294_l, field_146295_m, 1615855616, -1602211792);

			ScaledResolution scaledresolution = new ScaledResolution(field_146297_k);
			int scaledWidth = scaledresolution.func_78326_a();
			int scaledHeight = scaledresolution.func_78328_b();
			FontRenderer fontrenderer = field_146297_k.field_71466_p;

			func_146276_q_();

			GL11.glEnable(GL11.GL_BLEND);
			field_146297_k.field_71446_o.func_110577_a(backgroundTexture);
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			// Centres the 256x189 panel, cut from v=383 of the 269x944 sheet.
			guiLeft = scaledWidth / 2 - 128;
			guiTop = scaledHeight / 2 - 94;
			func_146110_a(guiLeft, guiTop, 0.0F, 383.0F, 256, 189, 269.0F, 944.0F);

			func_73731_b(fontrenderer, "Select your", field_146294_l / 2 + 55, field_146295_m / 2 - 86, 16777215);
			func_73731_b(fontrenderer, "spawn point:", field_146294_l / 2 + 55, field_146295_m / 2 - 75, 16777215);

			// With spawnCostWaived set, every index costs 0 and the cost line is not drawn.
			int spawnCost = getSpawnCost(selectedSpawn);
			if (spawnCost > 0) {
				func_73731_b(fontrenderer, "Cost: $" + spawnCost, field_146294_l / 2 + 60, field_146295_m / 2 + 63,
						16711680);
			}

			GL11.glEnable(GL11.GL_BLEND);
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			field_146297_k.field_71446_o.func_110577_a(backgroundTexture);
			// Overlays the region of the same sheet that matches the current selection, then draws
			// that spawn's description if showInfo allows it.
			if (selectedButton == safeZoneButton) {
				func_146110_a(guiLeft + 74, guiTop + 92, 256.0F, 381.0F, 12, 23, 269.0F, 944.0F);

				drawSpawnInfo(0);
			} else if (selectedButton == pvpArenaButton) {
				func_146110_a(guiLeft, guiTop - 1, 0.0F, 5.0F, 256, 194, 269.0F, 944.0F);

				drawSpawnInfo(1);
			} else if (selectedButton == warZoneButton) {
				func_146110_a(guiLeft, guiTop + 1, 0.0F, 572.0F, 256, 194, 269.0F, 944.0F);

				drawSpawnInfo(2);
			} else if (selectedButton == wildernessButton) {
				func_146110_a(guiLeft, guiTop - 1, 0.0F, 194.0F, 256, 189, 269.0F, 944.0F);

				drawSpawnInfo(3);
			} else if (selectedButton == baseBedButton) {
				func_146110_a(guiLeft, guiTop - 1, 0.0F, 761.0F, 256, 189, 269.0F, 944.0F);

				drawSpawnInfo(4);
			}

			this.field_146292_n.add(safeZoneButton);
			this.field_146292_n.add(pvpArenaButton);
			this.field_146292_n.add(warZoneButton);
			this.field_146292_n.add(wildernessButton);
			this.field_146292_n.add(baseBedButton);
			this.field_146292_n.add(spawnButton);
			this.field_146292_n.add(closeButton);
			this.field_146292_n.add(helpButton);
		}

		super.func_73863_a(mouseX, mouseY, ticks);
	}

	/**
	 * Returns 0 when the cost is waived. Otherwise index 1 costs 20, index 2 costs 120, index 3
	 * costs 100, and every other index is free.
	 */
	private int getSpawnCost(final int spawn) {
		if (spawnCostWaived) {
			return 0;
		}

		switch (spawn) {
		case 1:
			return 20;
		case 2:
			return 120;
		case 3:
			return 100;
		default:
			return 0;
		}
	}

	private void drawSpawnInfo(final int index) {
		if (!showInfo) {
			return;
		}

		// Both arrays are indexed by spawn index 0–4, so their order must match getSpawnIndex.
		int[] colors = { 3655183, 16201988, 12189696, 15587361, 16760576 };
		String[] texts = {
				"Safe zone:\n"
				+ "Here you cannot be attacked by\n"
				+ "others. Also you have access to\n"
				+ "certain features like the shop, \n"
				+ "crafting tools, a runway and a\n"
				+ "lot more. You can exit the safe \n"
				+ "zone by using the entrances of \n"
				+ "the safe zone wall or by using\n"
				+ "one of the teleport signs next\n"
				+ "to the main exit.\n"
				+ "You will spawn without any\n"
				+ "items in your inventory.",
				"PVP arena:\n"
				+ "This place is extremely dangerous\n"
				+ "but can be profitable. You will be \n"
				+ "able to loot the city protected by\n"
				+ "NPCs and there is only one way out.\n"
				+ "Also expect other players trying to\n"
				+ "gain your stuff.\n"
				+ "You will be able to spawn with\n"
				+ "basic fighting equipment every\n"
				+ "5 minutes.",
				"War zone:\n"
				+ "The area surrounding the safe zone\n"
				+ "is called the war zone. Here players\n"
				+ "are trying to death each other for\n"
				+ "items and RP - so only go there\n"
				+ "if you are looking for trouble.\n"
				+ "You will spawn with a gun and some\n"
				+ "basic tools.",
				"Wilderness:\n"
				+ "The further you walk away from the\n"
				+ "safe zone the less players you will\n"
				+ "meet and at some point you will be\n"
				+ "able to build. This are is called\n"
				+ "wilderness and is infinite.\n"
				+ "As you walk through the world you\n"
				+ "will find roads and buildings that\n"
				+ "are generated by the server.\n"
				+ "Those towns, cities or military\n"
				+ "compounds contain valuable loot -\n"
				+ "if other players haven't been there\n"
				+ "before you. But watch out: Buildings\n"
				+ "and roads are protected by evil\n"
				+ "survivor bots called NPCs. With\n"
				+ "their guns they are an interesting\n"
				+ "target in terms of loot but also a\n"
				+ "very serious danger.\n"
				+ "Never underestimate them!\n"
				+ "You will spawn with basic farming\n"
				+ "tools and a small gun.",
				"Base Bed spawn:\n"
				+ "If you have a faction base\n"
				+ "you can add a respawn\n"
				+ "point there by placing\n"
				+ "a bed on your territory\n"
				+ "and right-clicking it.\n"
				+ "Other players can destroy\n"
				+ "this bed to remove your\n"
				+ "spawn point.\n"
		};

		int lineNumber = 0;
		// Each newline-separated line is drawn 10 pixels below the one before it, starting 70
		// pixels above the vertical centre.
		for (String line : texts[index].split("\n")) {
			func_73731_b(this.field_146297_k.field_71466_p, line, this.field_146294_l / 2 + 85 + 45, this.field_146295_m / 2 - 70 + lineNumber * 10, colors[index]);
			lineNumber++;
		}
	}

	@Override
	protected final void func_146284_a(final GuiButton button) {
		// Sends the selected index to the server as a "/spawn" chat command and clears the spawn
		// button's flag, so the key handler cannot send the command a second time.
		if (button == spawnButton) {
			MCBreakdownClient.network
					.sendToServer(new ChatMessagePacket("/spawn " + getSpawnIndex(this.selectedButton)));
			spawnButton.field_146124_l = false;

			spawnRequested = true;

		} else if (button == closeButton) {
			// Opens a two-choice confirmation with this screen as its callback and id 0; the
			// answer comes back through func_73878_a.
			GuiYesNo confirmDialog = new GuiYesNo(this, I18n.func_135052_a("deathScreen.quit.confirm",
					new Object[0]), "", I18n.func_135052_a("deathScreen.titleScreen", new Object[0]),
					I18n.func_135052_a("deathScreen.respawn", new Object[0]), 0);
			this.field_146297_k.func_147108_a(confirmDialog);
			confirmDialog.func_146350_a(20);
		} else if (button == helpButton) {
			helpButton.field_146124_l = false;
			showInfo = true;
		} else {
			// A location button: the old selection gets its flag restored and the clicked one gets
			// it cleared. The spawn button stays available unless the base bed is chosen while
			// baseBedEnabled is false.
			this.selectedButton.field_146124_l = true;

			this.selectedButton = button;
			this.selectedButton.field_146124_l = false;

			spawnButton.field_146124_l = true;

			selectedSpawn = getSpawnIndex(button);

			spawnButton.field_146124_l = (baseBedEnabled || selectedSpawn != 4);
		}
	}

	/**
	 * Maps each location button to its spawn index; any other button, including null, falls back
	 * to 0.
	 */
	private int getSpawnIndex(final GuiButton button) {
		if (button == safeZoneButton) {
			return 0;
		} else if (button == pvpArenaButton) {
			return 1;
		} else if (button == this.warZoneButton) {
			return 2;
		} else if (button == wildernessButton) {
			return 3;
		} else if (button == baseBedButton) {
			return 4;
		}

		return 0;
	}

	@Override
	public final void func_73878_a(final boolean result, final int id) {
		// A true answer leaves for a new GuiMainMenu. A false answer requests spawn index 0, the
		// safe zone, without changing the current selection.
		if (result) {
			this.field_146297_k.field_71441_e.func_72882_A();
			this.field_146297_k.func_71403_a(null);
			this.field_146297_k.func_147108_a(new GuiMainMenu());
		} else {
			MCBreakdownClient.network.sendToServer(new ChatMessagePacket("/spawn 0"));
			spawnRequested = true;
		}
	}

	@Override
	public final boolean func_73868_f() {
		return false;
	}

	@Override
	protected final void func_73869_a(final char typedChar, final int keyCode) {
		// Either of two key codes spawns, but only while the spawn button's flag is set and the
		// countdown has passed. No other key handling happens here, because the superclass is not
		// called.
		if ((keyCode == 28 || keyCode == 57) && spawnButton.field_146124_l
				&& ZoneStatusHud.alertUntil < System.currentTimeMillis()) {
			MCBreakdownClient.network
					.sendToServer(new ChatMessagePacket("/spawn " + getSpawnIndex(this.selectedButton)));
			spawnButton.field_146124_l = false;

			spawnRequested = true;
		}
	}

	@Override
	public final void func_146281_b() {
		// Hides the descriptions again until help is pressed or the welcome pages are finished.
		showInfo = false;

		super.func_146281_b();
	}

	@Override
	protected final void func_73864_a(final int x, final int y, final int clickIndex) {
		// guiLeft and guiTop come from the last welcome-page render, so these hit tests depend on
		// a frame having been drawn first.
		if (infoPage > 0) {
			if (infoPage == 3) {
				int relX = x - guiLeft;
				int relY = y - guiTop;

				// Two rectangles on page 3, measured from the page corner, each open an external
				// page and consume the click. The first covers x 216–271 and y 164–179 relative to
				// that corner.
				if (relX >= 216 && relX <= 271 && relY >= 164 && relY <= 179) {
					MCBreakdownClient.openLink("https://www.game-portal.example/guide");
					return;
				} else if (relX >= 31 && relX <= 117 && relY >= 217 && relY <= 232) {
					MCBreakdownClient.openLink("https://www.game-portal.example/shop");
					return;
				}
			}

			// Clicks in the left or right third of the middle band page back or forward
			if (y > field_146295_m / 3 && y < 2 * field_146295_m / 3) {
				// With a height of 240, the band covers y 81–159. Paging back stops at page 1, and
				// paging forward from page 3 finishes the welcome pages, waives the cost and shows
				// the descriptions.
				if (x < field_146294_l / 3) {
					infoPage = Math.max(1, infoPage - 1);
				} else if (x > 2 * field_146294_l / 3) {
					if (infoPage >= 3) {
						infoPage = 0;
						spawnCostWaived = true;
						showInfo = true;
					} else {
						infoPage++;
					}
				}
			}
		}

		super.func_73864_a(x, y, clickIndex);
	}
}
