// Stand-in for Minecraft 1.8.9's net.minecraft.world.WorldProviderSurface.
package net.minecraft.world;

public class WorldProviderSurface extends WorldProvider {
}
