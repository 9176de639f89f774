// Replaces FlansMod's client proxy state (com.flansmod.client.FlansModClient).
package com.flansmod.client;

import net.minecraft.client.Minecraft;

public class FlansModClient
{
	public static Minecraft minecraft = Minecraft.func_71410_x();
}
