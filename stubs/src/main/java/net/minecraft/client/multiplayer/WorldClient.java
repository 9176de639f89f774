// Stand-in for Minecraft 1.8.9's WorldClient: the client's world of one dimension; made, it posts WorldEvent.Load as Forge does.
package net.minecraft.client.multiplayer;

import host.Launcher;
import net.minecraft.world.World;
import net.minecraft.world.WorldProviderSurface;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

public class WorldClient extends World {
	public WorldClient(int dimension) {
		super(new WorldProviderSurface());
		field_73011_w.setDimension(dimension);
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load());
	}

	/** Leaving the server: the connection closes. */
	public void func_72882_A() {
		Launcher.closeConnection();
	}
}
