// Stand-in for Minecraft 1.8.9's net.minecraft.world.WorldProvider.
package net.minecraft.world;

public abstract class WorldProvider {
	/** dimensionId */
	protected int field_76574_g;

	/** setDimension */
	public void setDimension(int dim) {
		this.field_76574_g = dim;
	}

	/** getDimensionId */
	public int func_177502_q() {
		return field_76574_g;
	}
}
