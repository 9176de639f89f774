// Stand-in for Forge's EventPriority: listeners run from HIGHEST to LOWEST.
package net.minecraftforge.fml.common.eventhandler;

public enum EventPriority {
	/**
	 * Forge also has HIGH, between HIGHEST and NORMAL.
	 */
	HIGHEST, NORMAL, LOW, LOWEST
}
