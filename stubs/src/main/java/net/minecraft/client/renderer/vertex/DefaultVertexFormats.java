// Stand-in for Minecraft 1.8.9's net.minecraft.client.renderer.vertex.DefaultVertexFormats.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
	public static final VertexFormat field_181705_e = new VertexFormat(); // POSITION
	public static final VertexFormat field_181709_i = new VertexFormat(); // POSITION_TEX_COLOR
}
