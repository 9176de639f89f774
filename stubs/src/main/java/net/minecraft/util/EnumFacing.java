// Stand-in for Minecraft 1.8.9's net.minecraft.util.EnumFacing.
package net.minecraft.util;

public enum EnumFacing {
	DOWN, UP, NORTH, SOUTH, WEST, EAST;
}
