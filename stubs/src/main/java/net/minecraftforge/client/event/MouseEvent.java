// Stand-in for Forge's MouseEvent: the mouse event LWJGL's Mouse holds.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

import org.lwjgl.input.Mouse;

public class MouseEvent extends Event {
	public final int dx = Mouse.getEventDX();
	public final int dy = Mouse.getEventDY();
}
