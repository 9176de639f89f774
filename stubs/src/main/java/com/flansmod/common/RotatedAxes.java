// Replaces FlansMod's vehicle orientation (com.flansmod.common.RotatedAxes): yaw, pitch, roll in degrees.
package com.flansmod.common;

import com.flansmod.common.vector.Matrix4f;
import com.flansmod.common.vector.Vector3f;

public class RotatedAxes
{
	private float yaw, pitch;
	private Matrix4f rotation = new Matrix4f();

	public void setAngles(float yaw, float pitch, float roll)
	{
		this.yaw = yaw;
		this.pitch = pitch;
		rotation = new Matrix4f();
		rotation.rotate(yaw * (float)Math.PI / 180F, new Vector3f(0F, 1F, 0F));
		rotation.rotate(pitch * (float)Math.PI / 180F, new Vector3f(0F, 0F, 1F));
		rotation.rotate(roll * (float)Math.PI / 180F, new Vector3f(1F, 0F, 0F));
	}

	public float getYaw()
	{
		return yaw;
	}

	public float getPitch()
	{
		return pitch;
	}

	/** A vector given in the vehicle's axes, expressed in the world's. */
	public Vector3f findLocalVectorGlobally(Vector3f local)
	{
		return rotation.transform(local);
	}
}
