// Stand-in for Forge's RenderGameOverlayEvent with its Pre and Post phases per HUD element.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.ScaledResolution;
import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderGameOverlayEvent extends Event {
	public static enum ElementType {
		/**
		 * Forge's ElementType has many more, such as HEALTH and CROSSHAIRS; this stub keeps five.
		 */
		ALL, HOTBAR, EXPERIENCE, CHAT, PLAYER_LIST
	}

	public final float partialTicks;
	public final ScaledResolution resolution;
	public final ElementType type;

	public RenderGameOverlayEvent(float partialTicks, ScaledResolution resolution, ElementType type) {
		this.partialTicks = partialTicks;
		this.resolution = resolution;
		this.type = type;
	}

	public static class Pre extends RenderGameOverlayEvent {
		public Pre(float partialTicks, ScaledResolution resolution, ElementType type) {
			super(partialTicks, resolution, type);
		}
	}

	public static class Post extends RenderGameOverlayEvent {
		public Post(float partialTicks, ScaledResolution resolution, ElementType type) {
			super(partialTicks, resolution, type);
		}
	}
}
