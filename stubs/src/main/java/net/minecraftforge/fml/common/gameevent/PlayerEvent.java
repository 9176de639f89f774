// Stand-in for FML's PlayerEvent and its PlayerChangedDimensionEvent.
package net.minecraftforge.fml.common.gameevent;

import net.minecraftforge.fml.common.eventhandler.Event;

public class PlayerEvent extends Event {
	public static class PlayerChangedDimensionEvent extends PlayerEvent {
	}
}
