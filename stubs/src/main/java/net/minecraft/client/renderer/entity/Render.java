// Stand-in for Minecraft 1.8.9's net.minecraft.client.renderer.entity.Render: no drawing.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.AxisAlignedBB;

public abstract class Render<T extends Entity> {
	/** renderOffsetAABB */
	public static void func_76978_a(AxisAlignedBB box, double x, double y, double z) {
	}
}
