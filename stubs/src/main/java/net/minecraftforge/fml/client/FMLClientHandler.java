// Stand-in for FML's FMLClientHandler: the client and joining a server (the launcher's stand-in server).
package net.minecraftforge.fml.client;

import host.Launcher;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.ServerData;

public class FMLClientHandler {
	private static final FMLClientHandler INSTANCE = new FMLClientHandler();

	public static FMLClientHandler instance() {
		return INSTANCE;
	}

	public Minecraft getClient() {
		return Minecraft.func_71410_x();
	}

	public void setupServerList() {
	}

	public void connectToServer(GuiScreen guiMultiplayer, ServerData serverEntry) {
		Launcher.connect(serverEntry);
	}
}
