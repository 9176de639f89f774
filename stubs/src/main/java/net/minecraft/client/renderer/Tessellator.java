// Stand-in for Minecraft 1.8.9's net.minecraft.client.renderer.Tessellator: draws nothing, prints each quad as the font renderer prints strings.
package net.minecraft.client.renderer;

import host.Launcher;

import java.util.List;
import java.util.Locale;

public class Tessellator {
	private static final Tessellator instance = new Tessellator();
	private final WorldRenderer worldRenderer = new WorldRenderer();

	/** getInstance */
	public static Tessellator func_178181_a() {
		return instance;
	}

	/** getWorldRenderer */
	public WorldRenderer func_178180_c() {
		return worldRenderer;
	}

	/** draw: each four vertices are a quad, printed as its corners and the colour last given to GlStateManager */
	public void func_78381_a() {
		// Prints each quad's bounding box, cut to whole numbers, instead of sending the buffer to
		// OpenGL as Minecraft does.
		List<double[]> v = worldRenderer.vertices;
		for (int i = 0; i + 3 < v.size(); i += 4) {
			double x1 = v.get(i)[0], y1 = v.get(i)[1], x2 = x1, y2 = y1;
			for (double[] p : v.subList(i + 1, i + 4)) {
				x1 = Math.min(x1, p[0]);
				y1 = Math.min(y1, p[1]);
				x2 = Math.max(x2, p[0]);
				y2 = Math.max(y2, p[1]);
			}
			int rgb = Math.round(GlStateManager.red * 255.0F) << 16 | Math.round(GlStateManager.green * 255.0F) << 8 | Math.round(GlStateManager.blue * 255.0F);
			Launcher.out(String.format(Locale.ROOT, "[quad] %d,%d %d,%d #%06x %.2f", (int) x1, (int) y1, (int) x2, (int) y2, rgb, GlStateManager.alpha));
		}
		v.clear();
	}
}
