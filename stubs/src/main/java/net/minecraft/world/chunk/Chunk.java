// Stand-in for Minecraft 1.8.9's net.minecraft.world.chunk.Chunk (its entity lists).
package net.minecraft.world.chunk;

import net.minecraft.entity.Entity;
import net.minecraft.util.ClassInheritanceMultiMap;
import net.minecraft.util.MathHelper;

public class Chunk {
	private final ClassInheritanceMultiMap<Entity>[] field_76645_j = new ClassInheritanceMultiMap[16];
	private final int x, z;

	public Chunk(int x, int z) {
		this.x = x;
		this.z = z;
		for (int i = 0; i < field_76645_j.length; i++)
			field_76645_j[i] = new ClassInheritanceMultiMap<Entity>();
	}

	/** addEntity */
	public void func_76612_a(Entity entity) {
		int k = Math.max(0, Math.min(15, MathHelper.func_76128_c(entity.field_70163_u / 16.0D)));
		entity.field_70176_ah = x;
		entity.field_70162_ai = k;
		entity.field_70164_aj = z;
		field_76645_j[k].add(entity);
	}

	/** removeEntity */
	public void func_76622_b(Entity entity) {
		field_76645_j[Math.max(0, Math.min(15, entity.field_70162_ai))].remove(entity);
	}

	/** getEntityLists */
	public ClassInheritanceMultiMap<Entity>[] func_177429_s() {
		return field_76645_j;
	}
}
