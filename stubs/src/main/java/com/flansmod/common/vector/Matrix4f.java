// Replaces FlansMod's 4x4 matrix (com.flansmod.common.vector.Matrix4f); field mCR is column C, row R.
package com.flansmod.common.vector;

public class Matrix4f
{
	public float m00 = 1F, m01, m02;
	public float m10, m11 = 1F, m12;
	public float m20, m21, m22 = 1F;
	/**
	 * The fourth row, m03 to m33, is left out, unlike FlansMod's full 4x4 matrix, so rotate and
	 * transform act as if it were 0, 0, 0, 1.
	 */
	public float m30, m31, m32;

	/** Multiplies this matrix on the right by the rotation of angle radians about axis. */
	public Matrix4f rotate(float angle, Vector3f axis)
	{
		float c = (float)Math.cos(angle), s = (float)Math.sin(angle), t = 1F - c;
		float x = axis.x, y = axis.y, z = axis.z;
		// r<row><col> of the rotation
		float r00 = c + x * x * t, r01 = x * y * t - z * s, r02 = x * z * t + y * s;
		float r10 = x * y * t + z * s, r11 = c + y * y * t, r12 = y * z * t - x * s;
		float r20 = x * z * t - y * s, r21 = y * z * t + x * s, r22 = c + z * z * t;
		float a0, a1, a2;
		a0 = m00; a1 = m10; a2 = m20;
		m00 = a0 * r00 + a1 * r10 + a2 * r20; m10 = a0 * r01 + a1 * r11 + a2 * r21; m20 = a0 * r02 + a1 * r12 + a2 * r22;
		a0 = m01; a1 = m11; a2 = m21;
		m01 = a0 * r00 + a1 * r10 + a2 * r20; m11 = a0 * r01 + a1 * r11 + a2 * r21; m21 = a0 * r02 + a1 * r12 + a2 * r22;
		a0 = m02; a1 = m12; a2 = m22;
		m02 = a0 * r00 + a1 * r10 + a2 * r20; m12 = a0 * r01 + a1 * r11 + a2 * r21; m22 = a0 * r02 + a1 * r12 + a2 * r22;
		return this;
	}

	/** This matrix times v as a column vector with w = 1. */
	public Vector3f transform(Vector3f v)
	{
		return new Vector3f(m00 * v.x + m10 * v.y + m20 * v.z + m30, m01 * v.x + m11 * v.y + m21 * v.z + m31, m02 * v.x + m12 * v.y + m22 * v.z + m32);
	}
}
