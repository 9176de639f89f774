// Replaces FlansMod's render hooks (com.flansmod.client.ClientRenderHooks): the cinematic (no HUD) mode flag.
package com.flansmod.client;

public class ClientRenderHooks
{
	public static boolean cinemaMode;
}
