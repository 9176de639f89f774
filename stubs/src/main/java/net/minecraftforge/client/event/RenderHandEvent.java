// Stand-in for Forge's RenderHandEvent: canceling it hides the first-person hand.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderHandEvent extends Event {
}
