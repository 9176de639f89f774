// Replaces FlansMod's vehicle part hit box (com.flansmod.common.driveables.CollisionBox): its health.
package com.flansmod.common.driveables;

public class CollisionBox
{
	public int health;

	public CollisionBox(int health)
	{
		this.health = health;
	}
}
