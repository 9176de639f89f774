// Stand-in for Minecraft 1.8.9's net.minecraft.util.MovingObjectPosition.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class MovingObjectPosition {
	private BlockPos blockPos;
	public MovingObjectPosition.MovingObjectType field_72313_a;
	public EnumFacing field_178784_b;
	public Vec3 field_72307_f;
	public Entity field_72308_g;

	public MovingObjectPosition(Vec3 hitVec, EnumFacing side, BlockPos pos) {
		this.field_72313_a = MovingObjectPosition.MovingObjectType.BLOCK;
		this.field_72307_f = hitVec;
		this.field_178784_b = side;
		this.blockPos = pos;
	}

	/** getBlockPos */
	public BlockPos func_178782_a() {
		return blockPos;
	}

	public static enum MovingObjectType {
		BLOCK, ENTITY;
	}
}
