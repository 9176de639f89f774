// Stand-in for Minecraft 1.8.9's net.minecraft.client.renderer.entity.RenderPlayer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelPlayer;

public class RenderPlayer extends RendererLivingEntity<AbstractClientPlayer> {
	public RenderPlayer(boolean smallArms) {
		super(new ModelPlayer(0.0F, smallArms));
	}

	/** getMainModel */
	public ModelPlayer func_177087_b() {
		return (ModelPlayer) field_77045_g;
	}
}
