// Replaces FlansMod's 3D vector (com.flansmod.common.vector.Vector3f).
package com.flansmod.common.vector;

import net.minecraft.util.Vec3;

public class Vector3f
{
	public float x, y, z;

	public Vector3f(float x, float y, float z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vector3f(Vec3 v)
	{
		this((float)v.field_72450_a, (float)v.field_72448_b, (float)v.field_72449_c);
	}

	public float getX()
	{
		return x;
	}

	public float getY()
	{
		return y;
	}

	public float getZ()
	{
		return z;
	}

	public Vector3f scale(float s)
	{
		x *= s;
		y *= s;
		z *= s;
		return this;
	}

	public float length()
	{
		return (float)Math.sqrt(x * x + y * y + z * z);
	}

	/** The angle between a and b in radians. */
	public static float angle(Vector3f a, Vector3f b)
	{
		float cos = (a.x * b.x + a.y * b.y + a.z * b.z) / (a.length() * b.length());
		return (float)Math.acos(Math.max(-1F, Math.min(1F, cos)));
	}
}
