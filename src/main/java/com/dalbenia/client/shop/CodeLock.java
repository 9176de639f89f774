/*
 * Builds a centred four-digit field and lets only digit keys and Backspace reach it. On Enter it
 * sends the PIN as a chat command and closes. setOpen always builds a new pad, and handleKey marks
 * the lock key as consumed before opening it.
 */
package com.dalbenia.client.shop;

import com.dalbenia.client.ClientEventHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;

/**
 * The PIN pad of a code lock. The server opens and shuts it by chat ("#codelock open", "#codelock
 * close"); the lock key opens it too: a tap to open the lock, a 20-tick hold to unlock it. Enter
 * sends the four digits as "/codelock open <pin>" or "/codelock unlock <pin>".
 */
public final class CodeLock extends GuiScreen {

	/**
	 * Chooses both the prompt and the command verb, and stays fixed for the pad's life.
	 */
	private boolean unlock;
	private GuiTextField pinField;

	private CodeLock(final boolean unlock) {
		this.unlock = unlock;
	}

	/**
	 * Opening always builds a new pad, so digits typed before are lost. Closing acts only while a
	 * pad is the current screen, so a close message never shuts another screen.
	 */
	public static void setOpen(final boolean open, final boolean unlock) {
		final Minecraft mc = Minecraft.func_71410_x();
		if (open)
			mc.func_147108_a(new CodeLock(unlock));
		else if (mc.field_71462_r instanceof CodeLock)
			mc.field_71439_g.func_71053_j();
	}

	/**
	 * The client tick calls this once per press: held is true after 20 ticks of holding the lock
	 * key, false when it was let go sooner. A negative holdTicks stops the count until the key is
	 * released.
	 */
	public static void handleKey(final boolean held) {
		// With holdTicks at -1, the tick stops counting until the key is released. KeyHandler's
		// zero check also keeps a new hold from starting meanwhile.
		ClientEventHandler.holdTicks = -1;
		setOpen(true, held);
	}

	@Override
	public final void func_73866_w_() {
		super.func_73866_w_();
		// 40 wide, with the left edge at half the width minus 20. At width 320 it spans 140 to
		// 180, just under the prompt.
		pinField = new GuiTextField(0, field_146289_q, field_146294_l / 2 - 20, field_146295_m / 2, 40, 20);
		// The limit of 4 is what lets the Enter check require exactly four digits.
		pinField.func_146203_f(4);
		// Focused at once so digits go in without a click.
		pinField.func_146195_b(true);
	}

	@Override
	public final void func_73863_a(final int mouseX, final int mouseY, final float partialTicks) {
		func_146276_q_();
		func_73732_a(field_146289_q, unlock ? "UNLOCK - ENTER PIN:" : "ENTER PIN:", field_146294_l / 2,
				field_146295_m / 2 - 15, 0xFFFFFF);
		pinField.func_146194_f();
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}

	/**
	 * Only the digit keys (LWJGL codes 2 to 11) and Backspace (14) reach the field. Enter (28) sends
	 * a full PIN and closes the pad, Escape closes it.
	 */
	@Override
	protected final void func_73869_a(final char typedChar, final int keyCode) {
		if (keyCode == 1) {
			field_146297_k.field_71439_g.func_71053_j();
		} else if (keyCode == 28 && pinField.func_146179_b().length() == 4) {
			// Reached only with exactly four digits; Enter with fewer does nothing and keeps the
			// pad open.
			field_146297_k.field_71439_g.func_71165_d("/codelock " + (unlock ? "unlock " : "open ") + pinField.func_146179_b());
			field_146297_k.field_71439_g.func_71053_j();
		} else if ((keyCode >= 2 && keyCode <= 11) || keyCode == 14) {
			pinField.func_146201_a(typedChar, keyCode);
		}
	}

	@Override
	public final boolean func_73868_f() {
		return false;
	}
}
