// Stand-in for FML's FMLCommonHandler: the FML event bus and the game's exit.
package net.minecraftforge.fml.common;

import host.Launcher;
import net.minecraftforge.fml.common.eventhandler.EventBus;

public class FMLCommonHandler {
	private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
	private final EventBus bus = new EventBus();

	public static FMLCommonHandler instance() {
		return INSTANCE;
	}

	public EventBus bus() {
		return bus;
	}

	/** Prints the exit and ends the launcher: the JVM when run from main, the current action in a test. */
	public void exitJava(int exitCode, boolean hardExit) {
		Launcher.out("[exit] " + exitCode);
		Launcher.exit(exitCode);
	}
}
