// Stand-in for Forge's ForgeHooks: the chat line with links (plain text here: links are not clickable without a window).
package net.minecraftforge.common;

import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IChatComponent;

public class ForgeHooks {
	public static IChatComponent newChatWithLinks(String string, boolean allowMissingHeader) {
		return new ChatComponentText(string);
	}
}
