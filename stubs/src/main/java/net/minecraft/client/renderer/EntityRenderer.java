// Stand-in for Minecraft 1.8.9's net.minecraft.client.renderer.EntityRenderer: renders nothing.
package net.minecraft.client.renderer;

import net.minecraft.client.shader.ShaderGroup;
import net.minecraft.util.ResourceLocation;

public class EntityRenderer {
	/** theShaderGroup */
	private ShaderGroup field_147707_d;

	/** loadShader */
	private void func_175069_a(ResourceLocation resource) {
		this.field_147707_d = new ShaderGroup();
	}

	/** renderWorld */
	public void func_78471_a(float partialTicks, long finishTimeNano) {
	}
}
