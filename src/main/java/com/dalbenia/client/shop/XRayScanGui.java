/*
 * Runs a timed scan screen. For scanDuration ticks it shows flickering noise, a bounds box and a
 * drifting cursor the player must hold inside while keeping still. It then shows a captured world
 * image with ScanMarker boxes drawn into it. Setup saves and overrides gamma and FOV, sets a HUD
 * flag and turns on ClientRenderHooks.cinemaMode; the close handler undoes these and frees the
 * framebuffer. At a random tick in the second half of the scan, renderScene redraws the world into
 * scanBuffer while renderingScene is true, the only window in which renderPoints draws. Player
 * motion and cursor drift add up in movement, which sets how noisy the result looks.
 */
package com.dalbenia.client.shop;

import com.flansmod.client.ClientRenderHooks;
import com.dalbenia.client.ClientOverlays;
import com.dalbenia.client.MCBreakdownClient;
import com.dalbenia.network.WaypointListMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.shader.Framebuffer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public final class XRayScanGui extends GuiScreen
{
    private static final ResourceLocation scanFrameTexture = new ResourceLocation("mcb", "gui/xray-gui.png");
    private static final ResourceLocation noiseTexture = new ResourceLocation("mcb", "gui/xray-noise.png");


    /**
     * Display-sized offscreen target holding the captured scene. It is created in initScan, then
     * deleted and nulled on close.
     */
    private Framebuffer scanBuffer;

    private Minecraft mc;
    private Random random = new Random();
    /**
     * Tick count of the scanning phase. It must be at least 4, or the random bound in initScan
     * drops to zero or below.
     */
    private int scanDuration = 120;
    private float savedGamma;
    private float savedFov;

    /**
     * Raw list that renderPoints iterates as ScanMarker.
     */
    private ArrayList points;

    private int scanTriggerTick;

    /**
     * Advances only while scanning, so it stops at scanDuration. This freezes the tick-based
     * blinking once the result is showing.
     */
    private int tick;
    private boolean sceneCaptured;
    /**
     * Sum of absolute per-tick position and rotation changes plus an out-of-box cursor penalty.
     * Above 0.1 the result is reported as faulty.
     */
    private float movement;
    /**
     * A fixed seed, so the result's noise layout is identical on every frame.
     */
    private int noiseSeed;
    private boolean renderingScene;
    /**
     * Cursor offset from screen centre in pixels, moved by both the mouse and the jitter.
     */
    private int offsetX;
    private int offsetY;
    /**
     * Random-walk velocity of the cursor. It is never damped, so drift can keep growing.
     */
    private float jitterX;
    private float jitterY;
    private int boxSize = 100;
    private boolean fastRenderEnabled;

    /**
     * Uses four hard-coded markers with differing alpha.
     */
    public XRayScanGui() {
        this.points = new ArrayList();
        this.points.add(new ScanMarker(new BlockPos(-278, 39, 24), 0.5f));
        this.points.add(new ScanMarker(new BlockPos(-277, 39, 24), 0.8f));
        this.points.add(new ScanMarker(new BlockPos(-278, 40, 24), 1.0f));
        this.points.add(new ScanMarker(new BlockPos(-277, 40, 24), 0.3f));
        this.initScan();
    }

    public XRayScanGui(final ArrayList points, final int duration) {
        // Keeps the caller's list itself, so later changes to it appear in renderPoints.
        this.points = points;
        this.scanDuration = duration;
        this.initScan();
    }

    private void initScan() {
        // A null or missing option counts as off, because only Boolean.TRUE matches.
        this.fastRenderEnabled = Boolean.TRUE.equals(ClientOverlays.readBooleanOption("ofFastRender"));
        this.mc = Minecraft.func_71410_x();
        (this.scanBuffer = new Framebuffer(this.mc.field_71443_c, this.mc.field_71440_d, false)).func_147604_a(0.0f, 0.0f, 0.0f, 0.0f);
        // Boost gamma, fix the FOV and hide the HUD while the scan runs
        this.savedGamma = this.mc.field_71474_y.field_74333_Y;
        this.mc.field_71474_y.field_74333_Y = 1000000.0f;
        this.savedFov = this.mc.field_71474_y.field_74334_X;
        this.mc.field_71474_y.field_74334_X = 60.0f;
        this.mc.field_71474_y.field_74319_N = true;

        ClientRenderHooks.cinemaMode = true;
        // Picks a tick in the second half. With 120, nextInt(59)+60 gives 60..118, which is always
        // before the scan ends.
        this.scanTriggerTick = this.random.nextInt(this.scanDuration / 2 - 1) + this.scanDuration / 2;
        this.noiseSeed = this.random.nextInt();
    }

    @Override
    public final void func_73866_w_() {
        super.func_73866_w_();
        mc.field_71417_B.func_74372_a();
    }

    @Override
    public final void func_146274_d() {
        super.func_146274_d();
        if (!Mouse.isGrabbed()) {
            mc.field_71417_B.func_74372_a();
        }
        offsetX += Mouse.getDX() * 0.5F;
        offsetY -= Mouse.getDY() * 0.5F;
    }

    @Override
    public final void func_73876_c() {
        super.func_73876_c();
        if (!mc.field_71439_g.func_70089_S()) {
            mc.field_71439_g.func_71053_j();
        } else {
            if (this.isScanning()) {
                this.random.nextInt(6);
                final EntityPlayer player = mc.field_71439_g;
                movement += Math.abs(player.field_70165_t - player.field_70169_q);
                movement += Math.abs(player.field_70163_u - player.field_70167_r);
                movement += Math.abs(player.field_70161_v - player.field_70166_s);
                movement += Math.abs(player.field_70177_z - player.field_70126_B);
                movement += Math.abs(player.field_70125_A - player.field_70127_C);
                // Each pixel beyond boxSize/2 adds 0.01 per tick; an offsetX of 60 adds 0.1 every
                // tick.
                movement += Math.max(0, Math.abs(this.offsetX) - this.boxSize / 2) * 0.01f;
                movement += Math.max(0, Math.abs(this.offsetY) - this.boxSize / 2) * 0.01f;
                this.jitterX += this.random.nextFloat() - 0.5f;
                this.jitterY += this.random.nextFloat() - 0.5f;
                // The cursor drifts by the accumulated jitter, so the player must keep correcting
                // with the mouse.
                this.offsetX += this.jitterX * 1.3f;
                this.offsetY += this.jitterY * 1.3f;
                if (this.tick % 50 == 0) {
                    MCBreakdownClient.network.sendToServer(new WaypointListMessage());
                }
                ++this.tick;
            }
        }
    }

    @Override
    public final void func_73863_a(final int mouseX, final int mouseY, final float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);
        if (this.isScanning()) {
            this.drawScanning(partialTicks);
        } else {
            this.drawResult();
        }
        if (this.fastRenderEnabled) {
            this.func_73732_a(this.mc.field_71466_p, "Warning:", this.field_146294_l / 2, 50, 16716049);
            this.func_73732_a(this.mc.field_71466_p, "You need to turn off 'Fast Render'", this.field_146294_l / 2, 61,
                    16746632);
            this.func_73732_a(this.mc.field_71466_p,
                    "Options -> Video Settings -> Performance -> Fast Render",
                    this.field_146294_l / 2, 72, 16746632);
        }
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        GlStateManager.func_179141_d();
        GlStateManager.func_179147_l();
        mc.field_71446_o.func_110577_a(XRayScanGui.scanFrameTexture);
        MainMenuScreen2.drawTexturedQuad(0, 0, this.field_146294_l, this.field_146295_m);
    }

    private void drawScanning(final float partialTicks) {
        // The capture runs once, on the first frame at or after scanTriggerTick.
        if (!this.sceneCaptured && this.tick >= this.scanTriggerTick) {
            this.renderScene(partialTicks);
        }
        this.func_73734_a(0, 0, mc.field_71443_c, mc.field_71440_d, -11184811);
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        GlStateManager.func_179141_d();
        GlStateManager.func_179147_l();
        mc.field_71446_o.func_110577_a(XRayScanGui.noiseTexture);
        // A random texture offset each frame makes the noise flicker.
        this.func_73729_b(0, 0, this.random.nextInt(this.field_146294_l), this.random.nextInt(this.field_146295_m),
                this.field_146294_l, this.field_146295_m);
        // True when the cursor is more than boxSize/2 (50) from centre on either axis.
        final boolean outOfBounds = Math.abs(this.offsetX) - this.boxSize / 2 > 0
                || Math.abs(this.offsetY) - this.boxSize / 2 > 0;
        final int boundsColor = outOfBounds ? -11250604 : -11184811;
        // Four 4-pixel bars frame the box. With boxSize 100, the frame spans from centre-52 to
        // centre+52 on both axes.
        final int left = this.field_146294_l / 2 - this.boxSize / 2 - 2;
        final int top = this.field_146295_m / 2 - this.boxSize / 2 - 2;
        this.func_73734_a(left, top, left + this.boxSize, top + 4, boundsColor);
        this.func_73734_a(left + this.boxSize, top, left + this.boxSize + 4, top + this.boxSize + 4, boundsColor);
        this.func_73734_a(left, top + this.boxSize, left + this.boxSize, top + 4 + this.boxSize, boundsColor);
        this.func_73734_a(left, top, left + 4, top + this.boxSize, boundsColor);
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        // A 10x10 square whose bottom-right corner sits at centre plus offset.
        final int cursorX = this.field_146294_l / 2 + this.offsetX - 10;
        final int cursorY = this.field_146295_m / 2 + this.offsetY - 10;
        this.func_73734_a(cursorX, cursorY, cursorX + 10, cursorY + 10, (this.tick % 2 == 0) ? -11250604 : -11184811);
        this.func_73732_a(this.mc.field_71466_p, "Scanning...", this.field_146294_l / 2, this.field_146295_m / 12,
                (this.tick % 2 == 0) ? 16777215 : 14540253);
        // Shown for 15 of every 30 ticks.
        if (this.tick % 30 < 15) {
            this.func_73732_a(this.mc.field_71466_p, "DO NOT MOVE", this.field_146294_l / 2, this.field_146295_m / 12 + 10,
                    (this.tick % 2 == 1) ? 16777215 : 14540253);
        }
        this.func_73732_a(this.mc.field_71466_p, "KEEP WITHIN THE BOUNDS", this.field_146294_l / 2,
                this.field_146295_m / 2 + this.boxSize / 2 + 8,
                (outOfBounds ? ((this.tick % 4 < 2) ? 16777215 : 11184810) : 14540253));
    }

    private void drawResult() {
        GlStateManager.func_179094_E();
        final int displayWidth = mc.field_71443_c;
        // Draws the capture at full display width, with a height that keeps the buffer's aspect
        // ratio.
        this.drawFramebuffer(displayWidth, (int) (displayWidth / ((float) scanBuffer.field_147621_c / scanBuffer.field_147618_d)), true);
        GlStateManager.func_179121_F();
        final ScaledResolution scaledResolution = new ScaledResolution(this.mc);
        if (!this.fastRenderEnabled) {
            GlStateManager.func_179152_a(scaledResolution.func_78325_e(),
                    scaledResolution.func_78325_e(), scaledResolution.func_78325_e());
        }
        // Reseeded every frame, so the noise offset and the patches below do not move.
        final Random random = new Random(this.noiseSeed);
        GlStateManager.func_179141_d();
        GlStateManager.func_179147_l();
        mc.field_71446_o.func_110577_a(XRayScanGui.noiseTexture);
        // Noise alpha goes 0.2 at zero movement, 0.6 at 40 and 1.0 at 80, and keeps rising past 1
        // for larger values.
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 0.2f + 0.8f * this.movement / 80.0f);
        this.func_73729_b(0, 0, random.nextInt(this.field_146294_l), random.nextInt(this.field_146295_m), this.field_146294_l,
                this.field_146295_m);
        if (this.movement > 0.1) {
            this.drawNoise(random);
            this.func_73732_a(this.mc.field_71466_p, "Warning: Faulty scan - not enough stabilization",
                    this.field_146294_l / 2, this.field_146295_m / 12, (this.tick % 2 == 0) ? 16777215 : 14540253);
        } else {
            this.func_73732_a(this.mc.field_71466_p, "Scan successful", this.field_146294_l / 2,
                    this.field_146295_m / 12, (this.tick % 2 == 0) ? 16777215 : 14540253);
        }
        this.func_73734_a(0, 0, mc.field_71443_c, mc.field_71440_d, -1336913840);
    }

    /**
     * Spends a budget of min(movement, 80) by subtracting a random scale in [0,1) per patch,
     * averaging about two patches per unit. Each patch splits its scale between width and height,
     * so large patches are thin in one direction.
     */
    private void drawNoise(final Random random) {
        float remaining = Math.min(this.movement, 80.0f);
        while (remaining > 0.0f) {
            final float scale = random.nextFloat();
            remaining -= scale;
            final float split = random.nextFloat();
            final int width = (int) (this.field_146294_l * split * scale);
            final int height = (int) (this.field_146295_m * (1.0f - split) * scale);
            final int x = random.nextInt(this.field_146294_l - width);
            final int y = random.nextInt(this.field_146295_m - height);
            random.nextInt(120);
            this.func_73729_b(x, y, random.nextInt(this.field_146294_l), random.nextInt(this.field_146295_m), x + width,
                    y + height);
        }
    }

    @Override
    public final void func_146278_c(final int tint) {
        super.func_146278_c(tint);
    }

    private boolean isScanning() {
        if (this.tick < this.scanDuration) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Detaches the main framebuffer, renders the world into scanBuffer, then rebinds the main one.
     * renderingScene is true only across the world render, so markers appear in the capture alone.
     */
    private void renderScene(final float partialTicks) {
        mc.func_147110_a().func_147609_e();
        this.scanBuffer.func_147610_a(false);
        GlStateManager.func_179094_E();
        this.renderingScene = true;
        mc.field_71460_t.func_78471_a(partialTicks, System.nanoTime());
        this.renderingScene = false;
        GlStateManager.func_179121_F();
        this.scanBuffer.func_147609_e();
        mc.func_147110_a().func_147610_a(true);
        this.sceneCaptured = true;
    }

    /**
     * Does nothing outside the capture. Exceptions are printed, so a failing marker cannot break
     * the world render.
     */
    public final void renderPoints() {
        if (!this.renderingScene) {
            return;
        }
        try {
            GlStateManager.func_179090_x();
            GlStateManager.func_179147_l();
            GlStateManager.func_179112_b(770, 771);
            GlStateManager.func_179140_f();
            GlStateManager.func_179131_c(1.0f, 1.0f, 1.0f, 1.0f);
            final Iterator<ScanMarker> iterator = this.points.iterator();
            while (iterator.hasNext()) {
                iterator.next().render();
            }
            GlStateManager.func_179145_e();
            GlStateManager.func_179084_k();
            GlStateManager.func_179098_w();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Draws scanBuffer as one quad in an orthographic width-by-height projection. maxU and maxV
     * limit sampling to the used part of the texture. Nothing is drawn when the framebuffer check
     * fails.
     */
    private void drawFramebuffer(final int width, final int height, final boolean disableBlend) {
        if (OpenGlHelper.func_148822_b()) {
            GlStateManager.func_179135_a(true, true, true, true);
            GlStateManager.func_179097_i();
            GlStateManager.func_179132_a(false);
            GlStateManager.func_179128_n(5889);
            GlStateManager.func_179096_D();
            GlStateManager.func_179130_a(0.0, width, height, 0.0, 1000.0, 3000.0);
            GlStateManager.func_179128_n(5888);
            GlStateManager.func_179096_D();
            GlStateManager.func_179109_b(0.0f, 0.0f, -2000.0f);
            GlStateManager.func_179083_b(0, 0, width, height);
            GlStateManager.func_179098_w();
            GlStateManager.func_179140_f();
            GlStateManager.func_179118_c();
            GlStateManager.func_179084_k();
            GlStateManager.func_179142_g();
            GlStateManager.func_179131_c(1.0f, 1.0f, 1.0f, 0.0f);
            this.scanBuffer.func_147612_c();
            final float quadWidth = width;
            final float quadHeight = height;
            final float maxU = (float) this.scanBuffer.field_147621_c / this.scanBuffer.field_147622_a;
            final float maxV = (float) this.scanBuffer.field_147618_d / this.scanBuffer.field_147620_b;
            final Tessellator tessellator;
            final WorldRenderer worldRenderer = (tessellator = Tessellator.func_178181_a()).func_178180_c();
            worldRenderer.func_181668_a(7, DefaultVertexFormats.field_181709_i);
            // V is flipped, with v=0 at the bottom edge, because OpenGL texture rows start at the
            // bottom.
            worldRenderer.func_181662_b(0.0, quadHeight, 0.0).func_181673_a(0.0, 0.0).func_181669_b(0, 255, 0, 0).func_181675_d();
            worldRenderer.func_181662_b(quadWidth, quadHeight, 0.0).func_181673_a(maxU, 0.0).func_181669_b(0, 255, 0, 0).func_181675_d();
            worldRenderer.func_181662_b(quadWidth, 0.0, 0.0).func_181673_a(maxU, maxV).func_181669_b(0, 255, 0, 0).func_181675_d();
            worldRenderer.func_181662_b(0.0, 0.0, 0.0).func_181673_a(0.0, maxV).func_181669_b(0, 255, 0, 0).func_181675_d();
            tessellator.func_78381_a();
            this.scanBuffer.func_147606_d();
            GlStateManager.func_179132_a(true);
            GlStateManager.func_179135_a(true, true, true, true);
        }
    }

    @Override
    public final void func_146281_b() {
        super.func_146281_b();
        scanBuffer.func_147608_a();
        this.scanBuffer = null;
        this.mc.field_71474_y.field_74333_Y = this.savedGamma;
        this.mc.field_71474_y.field_74334_X = this.savedFov;
        this.mc.field_71474_y.field_74319_N = false;
        ClientRenderHooks.cinemaMode = false;
    }

    public final boolean func_73868_f() {
        return false;
    }

    @Override
    public final void func_175273_b(final Minecraft minecraft, final int width, final int height) {
        super.func_175273_b(minecraft, width, height);
        this.mc.field_71439_g.func_71053_j();
    }
}
