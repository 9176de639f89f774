// Stand-in for Minecraft 1.8.9's net.minecraft.util.Util.
package net.minecraft.util;

public class Util {
	/** getOSType */
	public static Util.EnumOS func_110647_a() {
		String s = System.getProperty("os.name").toLowerCase();
		if (s.contains("win"))
			return Util.EnumOS.WINDOWS;
		if (s.contains("mac"))
			return Util.EnumOS.OSX;
		if (s.contains("solaris") || s.contains("sunos"))
			return Util.EnumOS.SOLARIS;
		if (s.contains("linux") || s.contains("unix"))
			return Util.EnumOS.LINUX;
		return Util.EnumOS.UNKNOWN;
	}

	public static enum EnumOS {
		LINUX, SOLARIS, WINDOWS, OSX, UNKNOWN;
	}
}
