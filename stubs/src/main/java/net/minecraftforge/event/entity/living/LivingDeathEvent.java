// Stand-in for Forge's LivingDeathEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.common.eventhandler.Event;

public class LivingDeathEvent extends Event {
	public final EntityLivingBase entityLiving;

	public LivingDeathEvent(EntityLivingBase entity) {
		this.entityLiving = entity;
	}
}
