/*
 * Static client-side state and helpers for the mod's screen effects. Timed effects keep a deadline
 * in epoch milliseconds, and the render and tick code compare it with the clock, so no timer
 * thread is needed. The speed lag drives both the motion scaling done each tick elsewhere and the
 * black fade drawn here. Through isOverlayActive, that fade also forces first person. Only one
 * sound is tracked at a time, in music, and the music ticker polls it through isPlaying. Labels
 * share one drawing routine that saves and restores the render state around its text.
 */
package com.dalbenia.client;

import com.dalbenia.client.shop.BfScoreboard;
import com.dalbenia.client.shop.XRayScanGui;
import com.dalbenia.client.shop.ZoneStatusHud;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RendererLivingEntity;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/**
 * The mod's overlays drawn over the HUD and the world, and its sounds.
 */
public final class ClientOverlays
{
    /** Set by #settings 9: any value but 0 keeps the view in first person (isOverlayActive). */
    public static int viewMode = 0;
    /** The claim boost set when /f claim or /f unclaim is typed near the base chunk. */
    public static long boostExpiry;
    public static int boostLevel;
    /** Ticks left until a screenshot; the client tick counts it down. */
    public static int screenshotDelay;
    /** Multiplies the player's horizontal motion each tick until speedLagUntil (render.ClientTicker). */
    public static float speedLag = 1.0F;
    /**
     * Epoch milliseconds. It is never reset: an effect simply ends once the clock passes it.
     */
    public static long speedLagUntil;

    /**
     * Zero means no timed hide is pending. onRenderTick clears it after restoring the HUD, so the
     * restore happens once.
     */
    private static long hudHiddenUntil;
    /**
     * The only sound this class tracks; playing another stops this one first.
     */
    private static ISound music;

    /** RGBA bytes of a PNG, as Display.setIcon takes them. */
    public static ByteBuffer loadImageBuffer(InputStream in) throws IOException
    {
        BufferedImage image = ImageIO.read(in);
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        ByteBuffer buffer = ByteBuffer.allocate(pixels.length * 4);
        // Rotating left by 8 moves alpha from the top byte to the bottom. 0x80FF0000 becomes
        // 0xFF000080, written big-endian as the bytes FF 00 00 80, that is R, G, B, A.
        for (int pixel : pixels)
            buffer.putInt(pixel << 8 | pixel >>> 24);
        // Flipped so the reader starts at position 0 and stops after the last pixel written.
        buffer.flip();
        return buffer;
    }

    /** Hides the HUD for that many seconds (#settings 6); onRenderTick shows it again. */
    public static void hideHudFor(int seconds)
    {
        // Multiplying by 1000L keeps the sum in long arithmetic, so large second counts cannot
        // overflow an int.
        hudHiddenUntil = System.currentTimeMillis() + seconds * 1000L;
        Minecraft.func_71410_x().field_71474_y.field_74319_N = true;
    }

    /** How dark the screen is while the speed lag holds the player back: black at speed 0. */
    private static float fadeAlpha()
    {
        long left = speedLagUntil - System.currentTimeMillis();
        // Example: speedLag 0.25 with 500 ms left gives 0.75 * 0.5 = 0.375. With 3 s left, the min
        // caps the factor at 1 and gives 0.75. A speedLag of 1 gives no fade.
        return left > 0L ? (1.0F - speedLag) * Math.min(1.0F, left / 1000.0F) : 0.0F;
    }

    /** The speed lag's fade over the whole screen; it clears over the lag's last second. */
    public static void drawScreenFade(float partialTicks)
    {
        float alpha = fadeAlpha();
        // Returning at zero or below also covers a speedLag above 1, whose alpha would be
        // negative.
        if (alpha <= 0.0F)
            return;
        ScaledResolution res = new ScaledResolution(Minecraft.func_71410_x());
        // Only the alpha byte is set, so the colour is black. Alpha 0.375 gives 95, that is
        // 0x5F000000.
        Gui.func_73734_a(0, 0, res.func_78326_a(), res.func_78328_b(), (int) (alpha * 255.0F) << 24);
    }

    /** While true the view stays in first person. */
    public static boolean isOverlayActive()
    {
        // The forced view therefore lasts exactly as long as the fade shows.
        return viewMode != 0 || fadeAlpha() > 0.0F;
    }

    /** Speed 0 holds the player still, 1 lets him move freely, for that many seconds. */
    public static void setSpeedLag(float speed, int seconds)
    {
        speedLag = speed;
        // Replaces any running lag; the new one starts now, not after the old one ends.
        speedLagUntil = System.currentTimeMillis() + seconds * 1000L;
    }

    /**
     * Plays a sound of the mod ("music.tutorial"), or of another domain when the name has one
     * ("domain:path"), in place of the one played before.
     */
    public static void playSound(String sound)
    {
        stopSound();
        // A name with a colon is used whole; a name without one goes under the mcb domain.
        music = PositionedSoundRecord.func_147673_a(sound.contains(":") ? new ResourceLocation(sound) : new ResourceLocation("mcb", sound));
        Minecraft.func_71410_x().func_147118_V().func_147682_a(music);
    }

    public static void stopSound()
    {
        // With nothing tracked, the sound handler is not called. music is cleared either way, so a
        // second call does nothing.
        if (music != null)
            Minecraft.func_71410_x().func_147118_V().func_147683_b(music);
        music = null;
    }

    /** True while a sound of playSound plays; the game's music waits meanwhile (CustomMusicTicker). */
    static boolean isPlaying()
    {
        // A finished sound counts as not playing too, so the game's music resumes without
        // stopSound being called.
        return music != null && Minecraft.func_71410_x().func_147118_V().func_147692_c(music);
    }

    /** Null when the game has no such option (OptiFine's options are only there with OptiFine). */
    public static Boolean readBooleanOption(String name)
    {
        try
        {
            Field field = GameSettings.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.getBoolean(Minecraft.func_71410_x().field_71474_y);
        }
        catch (Exception e)
        {
            // Any failure, including a field that is not boolean, gives null rather than false, so
            // callers can tell an absent option apart.
            return null;
        }
    }

    /** World rendering: the battlefield's flag labels and the x-ray scan's markers. */
    public static void onRenderTick(float partialTicks)
    {
        // Checked every frame. Clearing the deadline afterwards means a HUD the player later hides
        // by hand is left alone.
        if (hudHiddenUntil != 0L && hudHiddenUntil <= System.currentTimeMillis())
        {
            hudHiddenUntil = 0L;
            Minecraft.func_71410_x().field_71474_y.field_74319_N = false;
        }
        if (ZoneStatusHud.activeOverlay instanceof BfScoreboard)
            ((BfScoreboard) ZoneStatusHud.activeOverlay).renderFlagLabels();
        if (Minecraft.func_71410_x().field_71462_r instanceof XRayScanGui)
            ((XRayScanGui) Minecraft.func_71410_x().field_71462_r).renderPoints();
    }

    /**
     * The entity's name above its head in that colour (the top byte is the alpha), within the name
     * tag range that ClientEventHandler sets.
     */
    public static void renderNameTag(Entity entity, double x, double y, double z, Integer color)
    {
        float range = entity.func_70093_af() ? RendererLivingEntity.NAME_TAG_RANGE_SNEAK : RendererLivingEntity.NAME_TAG_RANGE;
        // Squared lengths are compared, so no square root is needed. Example: range 64 and offset
        // (30, 0, 60) give 900 + 3600 = 4500, which is not below 4096, so no tag is drawn.
        if (x * x + y * y + z * z >= range * range)
            return;
        // The label sits at the offset, raised by field_70131_O plus half a block.
        drawLabel(new String[] { entity.func_145748_c_().func_150260_c() }, x, y + entity.field_70131_O + 0.5D, z, color.intValue(), 1.0F);
    }

    /** Two centred lines facing the camera at x, y, z relative to it. */
    public static void drawTwoLineLabel(String top, String bottom, double x, double y, double z, int color, float scale)
    {
        drawLabel(new String[] { top, bottom }, x, y, z, color, scale);
    }

    private static void drawLabel(String[] lines, double x, double y, double z, int color, float scale)
    {
        Minecraft mc = Minecraft.func_71410_x();
        FontRenderer font = mc.field_71466_p;
        float size = 0.026666668F * scale;
        // Every push and state change made here is undone before returning, so the caller's render
        // state is left as it was.
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b((float) x, (float) y, (float) z);
        GlStateManager.func_179114_b(-mc.func_175598_ae().field_78735_i, 0.0F, 1.0F, 0.0F);
        GlStateManager.func_179114_b(mc.func_175598_ae().field_78732_j, 1.0F, 0.0F, 0.0F);
        GlStateManager.func_179152_a(-size, -size, size);
        GlStateManager.func_179140_f();
        GlStateManager.func_179132_a(false);
        GlStateManager.func_179097_i();
        GlStateManager.func_179147_l();
        GlStateManager.func_179120_a(770, 771, 1, 0);
        // Each line is shifted left by half its width to centre it, and placed 10 units below the
        // one before. A 40-wide line starts at -20.
        for (int i = 0; i < lines.length; i++)
            font.func_78276_b(lines[i], -font.func_78256_a(lines[i]) / 2, i * 10, color);
        GlStateManager.func_179126_j();
        GlStateManager.func_179132_a(true);
        GlStateManager.func_179145_e();
        GlStateManager.func_179084_k();
        // The colour is reset to white so later drawing is not tinted.
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager.func_179121_F();
    }
}
