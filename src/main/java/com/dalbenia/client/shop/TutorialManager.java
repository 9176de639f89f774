/*
 * Runs a scripted tutorial of timed steps that move a guide entity along CameraPath poses or hold
 * an ImageStep. start creates the instance, whose initializer builds the steps and places the
 * guide at the player. advanceTicks counts whole ticks, and update adds partialTicks, turns the
 * total into a fraction of the current step and passes it to that step's action. When a step runs
 * out, or finishStepIfReady fires, advanceStep returns the guide to the player and moves on, and
 * after the last step stop clears instance.
 */
package com.dalbenia.client.shop;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockPos;

import com.dalbenia.client.ClientOverlays;

public final class TutorialManager {
	/**
	 * Static yet assigned by the instance initializer, so each new TutorialManager rebuilds it and
	 * reads ZoneStatusHud.spawnRadius into the base step's text at that moment.
	 */
	private static TutorialStep[] steps;
	/**
	 * Null until start and again after stop.
	 */
	public static TutorialManager instance;

	Entity guideEntity;
	/**
	 * CameraPath coordinates are offsets from this point, so at 0, 0, 0 they are absolute.
	 */
	BlockPos origin = new BlockPos(0, 0, 0);

	{
		// CameraPath arguments are start x, y, z, yaw, pitch, then the same for the end. Only the
		// first and last steps pass box sizes, 0 by 100 and 30 by 0; the others keep the 80 by 40
		// default.
		steps = new TutorialStep[] { new TutorialStep(this, 5, new ImageStep(this, null), 0f, 100f,
				new TutorialLine(this, "WELCOME TO IRONVALE!", 0, 0, 0xFF0000)),

				new TutorialStep(this, 15,
						new CameraPath(this, 182, 79, -204, 129, 9, 216, 86, -220, 132, 30),
						new TutorialLine(this, "This is the spawn safezone:", 0, 0, 0x3489F7),
						new TutorialLine(this,
								"Here you can find the shop, interact with other players or fight in the warzone.", 0,
								20, 0xF9A72C),
						new TutorialLine(this, "But watch out: As soon as you leave the safezone you can be killed!", 0,
								35, 0xFF4444)),

				new TutorialStep(this, 15,
						new CameraPath(this, 191, 72, -244, 173, 10, 197, 71, -243, -150, 7),
						new TutorialLine(this, "This is the shop:", 0, 0, 0x3489F7),
						new TutorialLine(this,
								"You can buy guns, vehicles, materials, blocks and more at different traders.", 0, 20,
								0xF9A72C),
						new TutorialLine(this, "You can sell items to make money and respect points which unlock new things!", 0, 30,
								0xF9A72C)),

				new TutorialStep(this, 12,
						new CameraPath(this, 175, 80, -194, -90, 54, 198, 88, -194, -88, 14),
						new TutorialLine(this, "You can buy planes at the vehicle trader", 0, 0, 0x00BB00),
						new TutorialLine(this, "and take off from the runway.", 0, 10, 0x00BB00),
						new TutorialLine(this, "But watch out! You can be shot down as soon as you leave the safezone!", 0, 30,
								0xFF0000)),

				new TutorialStep(this, 18,
						new CameraPath(this, 211, 71, -244, -180, 6, 217, 71, -244, -180, 6),
						new TutorialLine(this, "You can also leave the safezone by using these signs:", 0, 0,
								0x3489F7),
						new TutorialLine(this, "Join the PVP ARENA to loot, fight NPCs and extract with profit.", 0, 20,
								0xF9A72C),
						new TutorialLine(this, "The WILDERNESS sign teleports you somewhere far from spawn.", 0, 30,
								0xF9A72C),
						new TutorialLine(this, "Click the PARADROP sign to spawn close to the safezone for PVP.", 0, 40,
								0xF9A72C)),

				new TutorialStep(this, 14, new ImageStep(this, "img/city.png", 0, 0, 40, 40),
						new TutorialLine(this, "You can find these cities generated across the map.", 0, 0, 0x3489F7),
						new TutorialLine(this, "They have lootable chests and valuable materials.", 0, 10, 0x3489F7),
						new TutorialLine(this, "But watch out: Hostile NPCs are protecting them!", 0, 30, 0xFF0000)),

				new TutorialStep(this, 16, new ImageStep(this, "img/base.png", 0, 0, 80, 0),
						new TutorialLine(this,
								"You can build your base up to " + ZoneStatusHud.spawnRadius + " blocks from spawn", 0,
								0, 0x3489F7),
						new TutorialLine(this, "and lock, chests, safes, doors and setup respawn beds there.", 0, 10,
								0x3489F7),
						new TutorialLine(this, "Fortify your base with special blocks that protect you from raiding.", 0,
								30, 0xF9A72C),
						new TutorialLine(this,
								"Create a faction and check out the Base-Utilities trader to get started!", 0, 43,
								0xF9A72C)),

				new TutorialStep(this, 14, new ImageStep(this, "img/city2.png", 0, 0, 0, 40),
						new TutorialLine(this, "Join our discord server for support,", 0, 0, 0xF9A72C),
						new TutorialLine(this, "visit our YouTube channel for entertainment", 0, 10, 0xF9A72C),
						new TutorialLine(this, "and use our online shop for cheap extra rewards!", 0, 20, 0xF9A72C),

						new TutorialLine(this, "You can find the links on signs at spawn!", 0, 50, 0x5FF531)),

				new TutorialStep(this, 14,
						new CameraPath(this, 189, 71, -239, -46, 5, 173, 72, -240, -1f, 9),
						new TutorialLine(this,
								"Make money and respect points by fighting NPCs, looting cities and killing players", 0,
								0, 0x00FF00),
						new TutorialLine(this, "and earn more by building factories and raiding bases!", 0, 10,
								0x00FF00),
						new TutorialLine(this, "Now climb the ladder of success!", 0, 30, 0xFF8800),
						new TutorialLine(this, "The possibilities are endless!", 0, 50, 0xFA2DC0)),

				new TutorialStep(this, 7,
						new CameraPath(this, 190, 72, -241, 111, 4, 191, 72, -247, 68, 4),
						new TutorialLine(this, "Also check out the minigames by clicking these screens", 0, 0,
								0xF9A72C),
						new TutorialLine(this, "and play awesome games like BATTLEFIELD or BATTLE ROYALE!", 0, 20,
								0xF9A72C)),

				new TutorialStep(this, 2, new ImageStep(this, null), 30f, 0f,
						new TutorialLine(this, "Have fun playing!", 0, 0, 0xff0000)) };

		// Runs after the steps are built and reads the player and world directly, so start needs
		// both to exist. The guide starts at the player's position with func_70047_e added to Y
		// and the player's rotation.
		guideEntity = new GuideEntity(Minecraft.func_71410_x().field_71441_e);
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		guideEntity.func_70080_a(player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v,
                player.field_70177_z, player.field_70125_A);
		Minecraft.func_71410_x().field_71441_e.func_72838_d(guideEntity);
	}

	public static void start() {
		instance = new TutorialManager();
		ClientOverlays.playSound("music.tutorial");
	}

	int ticks = 0;
	private int stepIndex = 0;

	/**
	 * No ticks are counted while there is no player, so step time stands still.
	 */
	public final void advanceTicks() {
		if (Minecraft.func_71410_x().field_71439_g == null)
			return;
		ticks++;
	}

	/**
	 * partialTicks is added to the whole tick count. Example: a 15 second step is 300 ticks, so
	 * ticks 150 with partialTicks 0.5 gives progress 0.5017.
	 */
	public final void update(float partialTicks) {
		if (Minecraft.func_71410_x().field_71439_g == null)
			return;
		TutorialStep step = steps[stepIndex];
		float tick;
		// After an advance, ticks is 0, so the new step begins at partialTicks / its duration:
		// with step 0 at 100 ticks, 99 plus 1.0 advances and the next step starts at 1.0 / 300.
		// When the last step ends, stepIndex and ticks stay put, so that step gets progress 1 or
		// more.
		if ((tick = ticks + partialTicks) >= step.durationTicks) {
			advanceStep();
			step = steps[stepIndex];
			tick = ticks + partialTicks;
		}
		float progress = tick / step.durationTicks;
		step.action.apply(progress);
	}

	/**
	 * Hands the guide to func_175607_a before moving on; on the last step it calls stop instead
	 * and leaves stepIndex and ticks unchanged.
	 */
	private void advanceStep() {
		// teleport to player
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		guideEntity.func_70080_a(player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v,
                player.field_70177_z, player.field_70125_A);
		Minecraft.func_71410_x().func_175607_a(guideEntity);
		// next step
		if (stepIndex + 1 == steps.length) {
			stop();
			return;
		}
		stepIndex++;
		ticks = 0;
	}

	/**
	 * steps and stepIndex are not reset, so currentStep still returns the last step afterwards.
	 */
	public final void stop() {
		guideEntity.func_70106_y();
		Minecraft.func_71410_x().field_71474_y.field_74320_O = 0;
		Minecraft.func_71410_x().func_175607_a(Minecraft.func_71410_x().field_71439_g);
		instance = null;
	}

	public final TutorialStep currentStep() {
		return steps[stepIndex];
	}

	/**
	 * Acts only after more than 10 ticks, half a second, of the current step; the sound stops only
	 * when that advance ended the tutorial.
	 */
	public final void finishStepIfReady() {
		if (ticks > 10) {
			advanceStep();
			if (instance == null)
				ClientOverlays.stopSound();
		}
	}
}
