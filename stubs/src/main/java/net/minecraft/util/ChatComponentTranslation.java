// Stand-in for Minecraft 1.8.9's net.minecraft.util.ChatComponentTranslation (no language files: the text is the key).
package net.minecraft.util;

public class ChatComponentTranslation implements IChatComponent {
	private final String key;

	public ChatComponentTranslation(String key, Object... args) {
		// The arguments are dropped, whereas the game formats them into the translated text.
		this.key = key;
	}

	@Override
	public String func_150260_c() {
		return key;
	}
}
