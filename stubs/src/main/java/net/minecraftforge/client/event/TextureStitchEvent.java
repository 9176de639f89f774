// Stand-in for Forge's TextureStitchEvent (Post: after the block texture atlas is stitched).
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class TextureStitchEvent extends Event {
	public static class Post extends TextureStitchEvent {
	}
}
