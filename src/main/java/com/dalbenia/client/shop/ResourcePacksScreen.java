package com.dalbenia.client.shop;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiScreenResourcePacks;

/**
 * The game's resource pack screen with a warning on top: a pack that holds one of the asset
 * folders ResourcePackChecker protects stops the next resource reload.
 */
public final class ResourcePacksScreen extends GuiScreenResourcePacks {

	public ResourcePacksScreen(final GuiScreen parent) {
		super(parent);
	}

	@Override
	public final void func_73863_a(final int mouseX, final int mouseY, final float partialTicks) {
		super.func_73863_a(mouseX, mouseY, partialTicks);
		func_73732_a(field_146289_q, "Packs that change the GUI, armor or effect textures of the mod", field_146294_l / 2, 2, 0xFF5555);
		func_73732_a(field_146289_q, "or of Flan's Mod are not allowed and stop the game.", field_146294_l / 2, 12, 0xFF5555);
	}
}
