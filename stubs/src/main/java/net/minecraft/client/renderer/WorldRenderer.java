// Stand-in for Minecraft 1.8.9's net.minecraft.client.renderer.WorldRenderer: keeps the x and y of the vertices given since begin.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.vertex.VertexFormat;

public class WorldRenderer {
	final List<double[]> vertices = new ArrayList<double[]>();
	private double x, y;

	/** begin */
	public void func_181668_a(int mode, VertexFormat format) {
		// Clears without a check, where Minecraft throws if building has already begun.
		vertices.clear();
	}

	/** pos */
	public WorldRenderer func_181662_b(double x, double y, double z) {
		this.x = x;
		this.y = y;
		return this;
	}

	/** tex */
	public WorldRenderer func_181673_a(double u, double v) {
		return this;
	}

	/** color */
	public WorldRenderer func_181669_b(int r, int g, int b, int a) {
		return this;
	}

	/** endVertex */
	public void func_181675_d() {
		vertices.add(new double[] { x, y });
	}
}
