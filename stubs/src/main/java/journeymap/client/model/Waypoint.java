// Replaces JourneyMap's waypoint (journeymap.client.model.Waypoint).
package journeymap.client.model;

import java.awt.Color;

import net.minecraft.util.BlockPos;

public class Waypoint
{
	private final String id;
	private String name;
	private final BlockPos pos;
	private final Type type;

	/**
	 * Colour and dimension are dropped in this stub, while JourneyMap's Waypoint keeps both.
	 */
	public Waypoint(String id, BlockPos pos, Color color, Type type, int dimension)
	{
		this.id = id;
		this.name = id;
		this.pos = pos;
		this.type = type;
	}

	public String getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public BlockPos getPosition()
	{
		return pos;
	}

	public boolean isDeathPoint()
	{
		return type == Type.Death;
	}

	public enum Type
	{
		Normal, Death
	}
}
