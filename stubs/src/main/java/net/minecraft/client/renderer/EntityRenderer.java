// Stand-in for Minecraft 1.8.9's net.minecraft.client.renderer.EntityRenderer: renders nothing but Forge's last world pass.
package net.minecraft.client.renderer;

import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;

public class EntityRenderer {
	/** renderWorld */
	public void func_78471_a(float partialTicks, long finishTimeNano) {
		MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(partialTicks));
	}
}
