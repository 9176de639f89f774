// Stand-in for Forge's MouseEvent: the mouse event LWJGL's Mouse holds.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Unlike Forge's MouseEvent, this stub carries no button, position or wheel fields.
 */
public class MouseEvent extends Event {
}
