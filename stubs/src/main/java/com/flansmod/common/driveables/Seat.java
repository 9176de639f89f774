// Replaces FlansMod's vehicle seat definition (com.flansmod.common.driveables.Seat).
package com.flansmod.common.driveables;

import com.flansmod.common.types.InfoType;

public class Seat
{
	/** The gun mounted at the seat, null for a passenger seat. */
	public InfoType gunType;

	public Seat(InfoType gunType)
	{
		this.gunType = gunType;
	}
}
