// Stand-in for Forge's RenderLivingEvent; Specials.Pre comes before a living entity's name tag is drawn.
package net.minecraftforge.client.event;

import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderLivingEvent extends Event {
	public final EntityLivingBase entity;
	public final double x;
	public final double y;
	public final double z;

	/**
	 * Forge's event also carries the renderer; this stub has only entity and position.
	 */
	public RenderLivingEvent(EntityLivingBase entity, double x, double y, double z) {
		this.entity = entity;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static class Specials extends RenderLivingEvent {
		public Specials(EntityLivingBase entity, double x, double y, double z) {
			super(entity, x, y, z);
		}

		public static class Pre extends Specials {
			public Pre(EntityLivingBase entity, double x, double y, double z) {
				super(entity, x, y, z);
			}
		}
	}
}
