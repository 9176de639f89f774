// Stand-in for Minecraft 1.8.9's net.minecraft.client.renderer.entity.RendererLivingEntity (with Forge's name tag ranges).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.EntityLivingBase;

public abstract class RendererLivingEntity<T extends EntityLivingBase> extends Render<T> {
	public static float NAME_TAG_RANGE = 64.0F;
	public static float NAME_TAG_RANGE_SNEAK = 32.0F;
	/** mainModel */
	protected ModelBase field_77045_g;

	public RendererLivingEntity(ModelBase model) {
		this.field_77045_g = model;
	}
}
