/*
 * Draws a custom title menu: a randomly chosen full-screen background, a logo that connects
 * straight to one server when clicked, a status line, and a bar of three link labels with a shop
 * box. Setup adds the play, options and quit buttons and a hidden cleanup button. Each update tick
 * opens the agreement dialog until it is accepted, and the dialog callback may then open a
 * low-memory warning. Drawing and click handling build the same hit boxes from the screen width
 * and the font widths, so they must change together. Updater's shared busy flag greys the logo,
 * disables multiplayer and blocks the logo click.
 */
package com.dalbenia.client.shop;

import com.dalbenia.client.MCBreakdownClient;
import com.dalbenia.client.ModConfig;
import com.dalbenia.client.Updater;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiLanguage;
import net.minecraft.client.gui.GuiMultiplayer;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiSelectWorld;
import net.minecraft.client.gui.GuiYesNo;
import net.minecraft.client.gui.GuiYesNoCallback;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.demo.DemoWorldServer;
import net.minecraft.world.storage.ISaveFormat;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.fml.client.FMLClientHandler;
import net.minecraftforge.fml.client.GuiModList;
import net.minecraftforge.fml.common.FMLCommonHandler;

import org.lwjgl.opengl.GL11;

public final class MainMenuScreen2 extends GuiScreen
  implements GuiYesNoCallback
{
  /**
   * Static and public, so all instances show the same text and outside code can write it.
   * drawStatusText treats text containing a slash as two numbers separated by the slash.
   */
  public static String statusText = ". . .";
  private GuiButton singleplayerButton;
  private GuiButton multiplayerButton;
  GuiButton cleanModsButton;
  public static final ResourceLocation iconsTexture = new ResourceLocation("mcb", "gui/MainMenuIcons.png");
  /**
   * Static, so each new instance overwrites the texture that every instance draws.
   */
  private static ResourceLocation backgroundTexture;
  private int keyPressCount;

  public MainMenuScreen2()
  {
    Random random = new Random();
    // nextInt(6) yields 0 to 5, so one of six background images is picked per construction; for
    // example, 3 selects MainMenuBackground_3.png.
    int backgroundId = random.nextInt(6);
    backgroundTexture = new ResourceLocation("mcb", "gui/MainMenuBackground_" + backgroundId + ".png");
  }

  @Override
  public final void func_73866_w_()
  {
    addPlayButtons();

    this.field_146292_n.add(new GuiButton(0, 5, 215, 68, 20, I18n.func_135052_a("menu.options", new Object[0])));
    this.field_146292_n.add(new GuiButton(4, 77, 215, 68, 20, I18n.func_135052_a("menu.quit", new Object[0])));

    // Placed 200 pixels left of the right edge, using the width at the time the buttons are built.
    // It starts hidden, and the draw method sets its visibility on every frame.
    this.cleanModsButton = new GuiButton(21, this.field_146294_l - 200, 50, 180, 20, "Clean /mods and /flan folders");
    this.cleanModsButton.field_146125_m = false;
    this.field_146292_n.add(this.cleanModsButton);
  }

	private void addPlayButtons() {
		this.singleplayerButton = new GuiButton(1, 5, 165, 140, 20, I18n.func_135052_a("menu.singleplayer", new Object[0]));
		this.multiplayerButton = new GuiButton(2, 5, 190, 140, 20, I18n.func_135052_a("menu.multiplayer", new Object[0]));
		this.field_146292_n.add(this.singleplayerButton);
		this.field_146292_n.add(this.multiplayerButton);
	}

  @Override
  public final void func_73876_c()
  {
    super.func_73876_c();
    // Runs on every update while the agreement is unconfirmed, so returning to this screen without
    // agreeing opens the dialog again. Id 0 sends the answer to func_73878_a.
    if (!ModConfig.confirmedAnticheat)
    {
      ConfirmDialog agreementDialog = new ConfirmDialog(this, this, "Game Portal Anti Cheat Agreement", "To ensure a great game experience without cheaters this mod sends the following information to the server when entering:\n- Names, properties and checksums of installed mods, resourcepacks and content packs\n- Status and modifications of the Forge/Minecraft environment\n- A hardware identification number\n\nAll this data is treated responsibly.", "Agree and continue", "Deny and quit the game", 0);
      this.field_146297_k.func_147108_a(agreementDialog);
      agreementDialog.func_146350_a(20);
    }
  }

  @Override
  protected final void func_146284_a(GuiButton button)
  {
    // Ids match those given when the buttons are built: 0 options, 1 singleplayer, 2 multiplayer,
    // 4 quit, 21 cleanup.
    if (button.field_146127_k == 0)
    {
      this.field_146297_k.func_147108_a(new GuiOptions(this, this.field_146297_k.field_71474_y));
    }

    if (button.field_146127_k == 5)
    {
      this.field_146297_k.func_147108_a(
        new GuiLanguage(this, this.field_146297_k.field_71474_y, this.field_146297_k.func_135016_M()));
    }

    if (button.field_146127_k == 1)
    {
      this.field_146297_k.func_147108_a(new GuiSelectWorld(this));
    }

    if (button.field_146127_k == 2)
    {
      this.field_146297_k.func_147108_a(new GuiMultiplayer(this));
    }

    if (button.field_146127_k == 4)
    {
      this.field_146297_k.func_71400_g();
    }

    if (button.field_146127_k == 6)
    {
      this.field_146297_k.func_147108_a(new GuiModList(this));
    }

    if (button.field_146127_k == 11)
    {
      this.field_146297_k.func_71371_a("Demo_World", "Demo_World", DemoWorldServer.field_73071_a);
    }

    if (button.field_146127_k == 12)
    {
      ISaveFormat isaveformat = this.field_146297_k.func_71359_d();
      WorldInfo worldinfo = isaveformat.func_75803_c("Demo_World");

      // The yes/no screen opens only if a demo world already exists in the save format; otherwise
      // the click does nothing.
      if (worldinfo != null)
      {
        GuiYesNo guiyesno = GuiSelectWorld.func_152129_a(this, worldinfo.func_76065_j(), 12);
        this.field_146297_k.func_147108_a(guiyesno);
      }
    }

    if (button.field_146127_k == 21)
    {
      // The cleanup runs on its own thread, so the menu keeps drawing while it works.
      new Thread(new ModsCleanTask(this)).start();
    }
  }

  public final void func_73878_a(boolean result, int id)
  {
    // Id 0 is the agreement dialog and id 1 is the memory warning; any other id falls through with
    // no effect.
    if (id == 0)
    {
      if (!result)
      {
        FMLCommonHandler.instance().exitJava(0, false);
        return;
      }

      ModConfig.confirmAnticheat();
      // The limit is 1,700,000,000 bytes of maximum heap. For example, 1,500,000,000 opens the
      // warning, while 2,000,000,000 goes straight back to the menu.
      long maxMemory = Runtime.getRuntime().maxMemory();
      if (maxMemory < 1700000000L)
      {
        ConfirmDialog ramDialog = new ConfirmDialog(this, this, "ALERT!", "You have allocated less than 2 GB of RAM to your game! \nThis will cause massive lags and stutters! \n You can find a tutorial on how to increase the allocated RAM by clicking on 'MORE RAM!'", "MORE RAM!", "Ignore and play with lag", 1);
        this.field_146297_k.func_147108_a(ramDialog);
        ramDialog.func_146350_a(20);
      }
      else
      {
        // The agreement is now confirmed, so the update check no longer reopens it.
        this.field_146297_k.func_147108_a(this);
      }
    }
    else if (id == 1)
    {
      if (result)
      {
        MCBreakdownClient.openLink("https://www.game-portal.example/how-to-add-more-ram");
        FMLCommonHandler.instance().exitJava(0, false);
      }
      else
      {
        this.field_146297_k.func_147108_a(this);
      }
    }
  }

  /**
   * The counter only grows while busy and is never reset. After the sixth press has cleared the
   * flag, the next press while busy clears it again at once.
   */
  @Override
  protected final void func_73869_a(char keyChar, int keyID)
  {
    // Pressing key 38 six times while busy clears the busy flag
    if ((Updater.busy) && (keyID == 38))
      Updater.busy = (this.keyPressCount++ < 5);
  }

  @Override
  public final void func_73863_a(int mouseX, int mouseY, float partialTicks)
  {
    GL11.glColor3f(1.0F, 1.0F, 1.0F);
    Tessellator tessellator = Tessellator.func_178181_a();
    tessellator.func_178180_c();

    // Both gradients are drawn first, so the background texture is drawn on top of them.
    func_73733_a(0, 0, this.field_146294_l, this.field_146295_m, -2130706433, 16777215);
    func_73733_a(0, 0, this.field_146294_l, this.field_146295_m, 0, -2147483648);
    GlStateManager.func_179118_c();
    // drawTexturedQuad uses whatever texture is bound, so the bind must come right before it. The
    // white colour stops an earlier tint from colouring the image.
    this.field_146297_k.func_110434_K().func_110577_a(backgroundTexture);
    GL11.glColor3f(1.0F, 1.0F, 1.0F);
    drawBackground();
    GlStateManager.func_179141_d();
    GL11.glColor3f(1.0F, 1.0F, 1.0F);

    Minecraft.func_71410_x().field_71446_o.func_110577_a(iconsTexture);

    // This is the same 5..145 by 10..160 rectangle that the click handler uses to connect.
    boolean logoHovered = (mouseX >= 5) && (mouseX <= 145) && (mouseY >= 10) && (mouseY <= 160);

    // The fourth argument picks a 150-pixel band of the icon sheet: 300 while busy, 150 when
    // hovered, 0 otherwise.
    func_146110_a(5, 10, 48.0F, Updater.busy ? 300.0F : logoHovered ? 150.0F : 0.0F, 152, 150, 500.0F, 450.0F);

    // GL_BLEND is enabled for the link bar and shop box only.
    GL11.glEnable(GL11.GL_BLEND);
    String websiteText = "WEBSITE";
    int websiteWidth = this.field_146289_q.func_78256_a(websiteText);

    String discordText = "DISCORD";
    int discordWidth = this.field_146289_q.func_78256_a(discordText);

    String shopText = "SHOP";
    int shopWidth = this.field_146289_q.func_78256_a(shopText);

    // The bar's left edge sits barWidth + 82 pixels from the right, so the bar grows with the
    // three label widths.
    int barWidth = discordWidth + websiteWidth + shopWidth - 3;
    func_146110_a(this.field_146294_l - barWidth - 82, 0, 188.0F, 0.0F, 412, 42, 500.0F, 450.0F);

    // The shop box starts at width - shopWidth - 15 and is 35 wide. With width 427 and shopWidth
    // 24 it spans x 388 to 423 and y 3 to 18.
    boolean shopHovered = (mouseX >= this.field_146294_l - shopWidth - -3 - 18) && (mouseX <= this.field_146294_l - shopWidth - -3 - 18 + 35) && (mouseY >= 3) && (mouseY <= 18);
    if (shopHovered)
      GL11.glColor3f(1.0F, 0.6F, 0.0F);

    func_146110_a(this.field_146294_l - shopWidth - -3 - 18, 3, 0.0F, 195.0F, 35, 15, 500.0F, 450.0F);

    GL11.glDisable(GL11.GL_BLEND);
    boolean linksHovered = (mouseY >= 7) && (mouseY <= 17);

    // This equals width - shopWidth - 9, which is 394 in the example above.
    int shopTextX = this.field_146294_l - 12 - shopWidth - -3;

    func_73731_b(this.field_146289_q, shopText, shopTextX, 7, shopHovered ? 16777215 : 10462122);

    // Labels are placed right to left, with a 14-pixel gap before the shop label and 9 before this
    // one. The click handler repeats this arithmetic.
    int discordX = shopTextX - 9 - discordWidth - 5;
    func_73731_b(this.field_146289_q, discordText, discordX, 7, (linksHovered) && (mouseX >= discordX) && (mouseX <= discordX + discordWidth) ? 16777215 : 10462122);

    int websiteX = discordX - 9 - websiteWidth;
    func_73731_b(this.field_146289_q, websiteText, websiteX, 7, (linksHovered) && (mouseX >= websiteX) && (mouseX <= websiteX + websiteWidth) ? 16777215 : 10462122);

    drawStatusText(logoHovered);

    String joinText = "JOIN SERVER";

    int joinColor = 8388608;

    // Busy takes priority over hover, so the label keeps the busy colour while an update runs.
    if (Updater.busy)
      joinColor = 8421504;
    else if (logoHovered)
      joinColor = 16777215;

    func_73732_a(this.field_146289_q, joinText, 75, 141, joinColor);

    String version = "Game Portal Client v6.0.0";

    func_73731_b(this.field_146289_q, version, this.field_146294_l - this.field_146289_q.func_78256_a(version) - 2, this.field_146295_m - 10, -1);

    Updater.drawStatus(this, this.field_146289_q, this.field_146294_l, this.field_146295_m, mouseX, mouseY);

    // Set on every frame from the shared flag, so multiplayer becomes usable again as soon as busy
    // clears.
    if (Updater.busy)
      this.multiplayerButton.field_146124_l = false;
    else {
      this.multiplayerButton.field_146124_l = true;
    }
    // The cleanup button shows only when the updater status ordinal is 3, 4 or 5 and its text
    // starts with "#". Null text hides it.
    if ((Updater.getInstance().status.ordinal() < 3) || (Updater.getInstance().status.ordinal() > 5) || (Updater.getInstance().statusText == null) || (!Updater.getInstance().statusText.startsWith("#")))
    {
      this.cleanModsButton.field_146125_m = false;
    }
    else {
      this.cleanModsButton.field_146125_m = true;
    }
    super.func_73863_a(mouseX, mouseY, partialTicks);
  }

private void drawStatusText(boolean logoHovered) {
	String curText = statusText;

	// While the logo is hovered and nothing is busy, the first number shows one higher, so
	// "12/100" becomes "13/100". The part before the first slash must parse as an integer.
	if ((logoHovered) && (curText.contains("/")) && (!Updater.busy)) {
		int parsed = Integer.parseInt(curText.split("/")[0]);
		curText = parsed + 1 + "/" + curText.split("/")[1];
	} else if ((!curText.contains("/")) && (curText.length() > 7)) {
		curText = "???";
	}
	// The colour is chosen from the unmodified statusText, not curText.
	func_73732_a(this.field_146289_q, curText, 118, 17, Updater.busy ? 8421504 : statusText.contains("/") ? 39219 : 15073280);
}

  @Override
  protected final void func_73864_a(int mouseX, int mouseY, int mouseButton)
  {
    super.func_73864_a(mouseX, mouseY, mouseButton);
    // The updater receives every click first, and the checks below run whether or not it reacted.
    Updater.handleClick(this.field_146289_q, this.field_146294_l, this.field_146295_m, mouseX, mouseY);
    if ((!Updater.busy) && (mouseX >= 5) && (mouseX <= 145) && (mouseY >= 10) && (mouseY <= 160))
    {
      FMLClientHandler.instance().setupServerList();
      FMLClientHandler.instance().connectToServer(this, new ServerData("Game Portal", "game-portal.example", true));
    }

    String websiteText = "WEBSITE";
    int websiteWidth = this.field_146289_q.func_78256_a(websiteText);

    String discordText = "DISCORD";
    int discordWidth = this.field_146289_q.func_78256_a(discordText);

    String shopText = "SHOP";
    int shopWidth = this.field_146289_q.func_78256_a(shopText);

    // These boxes must match the ones in func_73863_a, or highlights and clicks will disagree.
    if ((mouseX >= this.field_146294_l - shopWidth - -3 - 18) && (mouseX <= this.field_146294_l - shopWidth - -3 - 18 + 35) && (mouseY >= 3) && (mouseY <= 18))
    {
      MCBreakdownClient.openLink("https://www.game-portal.example/shop");
    }

    boolean linksHovered = (mouseY >= 7) && (mouseY <= 17);

    int shopTextX = this.field_146294_l - 12 - shopWidth - -3;

    int discordX = shopTextX - 9 - discordWidth - 5;
    if ((linksHovered) && (mouseX >= discordX) && (mouseX <= discordX + discordWidth))
    {
      MCBreakdownClient.openLink("https://www.game-portal.example/discordLink");
    }

    int websiteX = discordX - 9 - websiteWidth;
    if ((linksHovered) && (mouseX >= websiteX) && (mouseX <= websiteX + websiteWidth))
    {
      MCBreakdownClient.openLink("https://www.game-portal.example/serverinfo");
    }
  }

  public static void runBackgroundTask()
  {
    // Starts the task on a new thread and returns at once, so the caller does not wait for it.
    new Thread(new BackgroundTask()).start();
  }

  /**
   * Runs before the title screen replaces the game's menu: the player count shown is asked for
   * again, as it may have changed while in game.
   */
  public static void prepare()
  {
    statusText = ". . .";
    runBackgroundTask();
  }

  private void drawBackground()
  {
    // Covers the whole screen with the texture bound just before this call.
    drawTexturedQuad(0, 0, this.field_146294_l, this.field_146295_m);
  }

  /**
   * Maps the full texture, coordinates 0 to 1, onto a width-by-height quad at the current origin.
   * Mode 7 is GL_QUADS, and the push/pop pair leaves the matrix unchanged for later drawing.
   */
  public static void drawTexturedQuad(int x, int y, int width, int height)
  {
    GL11.glPushMatrix();
    GL11.glTranslatef(0.0F, 0.0F, 0.0F);

    GL11.glBegin(7);
    GL11.glTexCoord2f(0.0F, 0.0F);
    GL11.glVertex3f(0.0F, 0.0F, 0.0F);
    GL11.glTexCoord2f(0.0F, 1.0F);
    GL11.glVertex3f(0.0F, height, 0.0F);
    GL11.glTexCoord2f(1.0F, 1.0F);
    GL11.glVertex3f(width, height, 0.0F);
    GL11.glTexCoord2f(1.0F, 0.0F);
    GL11.glVertex3f(width, 0.0F, 0.0F);
    GL11.glEnd();
    GL11.glPopMatrix();
  }
}
