// Stand-in for Minecraft 1.8.9's net.minecraft.client.audio.PositionedSoundRecord.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

public class PositionedSoundRecord implements ISound {
	private final ResourceLocation field_147664_a;

	private PositionedSoundRecord(ResourceLocation location) {
		this.field_147664_a = location;
	}

	/** create: a sound played without a position (music) */
	public static PositionedSoundRecord func_147673_a(ResourceLocation location) {
		// This stub keeps only the location, while the game's record also sets the music category,
		// volume and pitch.
		return new PositionedSoundRecord(location);
	}

	@Override
	public ResourceLocation func_147650_b() {
		return field_147664_a;
	}
}
