// Stand-in for Minecraft 1.8.9's net.minecraft.client.shader.Framebuffer: sizes only, no GL objects.
package net.minecraft.client.shader;

public class Framebuffer {
	public int field_147622_a; // framebufferTextureWidth
	public int field_147620_b; // framebufferTextureHeight
	public int field_147621_c; // framebufferWidth
	public int field_147618_d; // framebufferHeight

	public Framebuffer(int width, int height, boolean useDepth) {
		this.field_147622_a = this.field_147621_c = width;
		this.field_147620_b = this.field_147618_d = height;
	}

	/** setFramebufferColor */
	public void func_147604_a(float r, float g, float b, float a) {
	}

	/** unbindFramebufferTexture */
	public void func_147606_d() {
	}

	/** deleteFramebuffer */
	public void func_147608_a() {
	}

	/** unbindFramebuffer */
	public void func_147609_e() {
	}

	/** bindFramebuffer */
	public void func_147610_a(boolean viewport) {
	}

	/** bindFramebufferTexture */
	public void func_147612_c() {
	}
}
