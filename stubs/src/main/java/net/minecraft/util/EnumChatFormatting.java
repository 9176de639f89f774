// Stand-in for Minecraft 1.8.9's net.minecraft.util.EnumChatFormatting.
package net.minecraft.util;

public enum EnumChatFormatting {
	DARK_RED('4'), GOLD('6'), BLUE('9'), GREEN('a'), RED('c'), YELLOW('e'), UNDERLINE('n');

	private final String code;

	EnumChatFormatting(char c) {
		this.code = "\u00a7" + c;
	}

	@Override
	public String toString() {
		return code;
	}
}
