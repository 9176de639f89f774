/*
 * Answers the server's screenshot request. capture copies the framebuffer's pixels with OpenGL,
 * flips them into a BufferedImage, encodes a PNG and halves the picture until the encoding fits
 * one message; toBytes then writes those bytes with no length prefix.
 */
package com.dalbenia.network;

import io.netty.buffer.ByteBuf;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.shader.Framebuffer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

import org.lwjgl.opengl.GL11;

/**
 * The server's screenshot request (id 22, empty) and the client's reply (id 23): the PNG bytes of
 * the last rendered frame, halved until the message fits, to the end of the buffer.
 */
public class ScreenshotPacket implements IMessage{
	/**
	 * Null in decoded requests, since fromBytes reads nothing; toBytes needs it set, as capture
	 * does.
	 */
	byte[] image;

	public ScreenshotPacket()
	{}

	public ScreenshotPacket(byte[] image)
	{
		this.image = image;
	}

	@Override
	public void fromBytes(ByteBuf data) {
	}

	@Override
	public void toBytes(ByteBuf data) {
		data.writeBytes(image);
	}

	/** Reads the game's framebuffer; needs the client thread, which holds the GL context. */
	static ScreenshotPacket capture() throws IOException
	{
		Framebuffer fb = Minecraft.func_71410_x().func_147110_a();
		int w = fb.field_147621_c;
		int h = fb.field_147618_d;
		// Three bytes per pixel: an 854 by 480 frame takes 1,229,760 bytes.
		ByteBuffer pixels = ByteBuffer.allocateDirect(w * h * 3);
		fb.func_147610_a(true);
		// Rows are read with no padding, matching the w * 3 row stride used below; with the
		// default alignment of 4, a width of 855 would give 2,565-byte rows padded to 2,568.
		GL11.glPixelStorei(GL11.GL_PACK_ALIGNMENT, 1);
		GL11.glReadPixels(0, 0, w, h, GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, pixels);
		fb.func_147609_e();
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		for(int y = 0; y < h; y++)
			for(int x = 0; x < w; x++)
			{
				// GL rows start at the bottom of the frame.
				int i = ((h - 1 - y) * w + x) * 3;
				// Packs R, G, B into 0xRRGGBB; the & 255 undoes byte sign extension, so 0xFF stays
				// 255 rather than -1.
				img.setRGB(x, y, (pixels.get(i) & 255) << 16 | (pixels.get(i + 1) & 255) << 8 | pixels.get(i + 2) & 255);
			}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		// A message to the server holds at most 32767 bytes with its id byte: the picture is halved until it fits.
		while(out.size() + 1 > 32767)
		{
			// Each pass halves both sides of the current image, never below 1, and re-encodes it:
			// 854 by 480 becomes 427 by 240.
			w = Math.max(1, w / 2);
			h = Math.max(1, h / 2);
			BufferedImage half = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
			half.createGraphics().drawImage(img, 0, 0, w, h, null);
			img = half;
			out.reset();
			ImageIO.write(img, "png", out);
		}
		return new ScreenshotPacket(out.toByteArray());
	}
}
