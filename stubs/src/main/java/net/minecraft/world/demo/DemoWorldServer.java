// Stand-in for Minecraft 1.8.9's net.minecraft.world.demo.DemoWorldServer (its settings alone).
package net.minecraft.world.demo;

import net.minecraft.world.WorldSettings;

public class DemoWorldServer {
	public static final WorldSettings field_73071_a = new WorldSettings("North Carolina".hashCode(), WorldSettings.GameType.SURVIVAL);
}
