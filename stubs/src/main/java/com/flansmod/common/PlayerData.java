// Replaces FlansMod's per-player state (com.flansmod.common.PlayerData): the gun cooldowns.
package com.flansmod.common;

public class PlayerData
{
	public float shootTimeLeft, shootTimeRight;
}
