// Stand-in for Minecraft 1.8.9's net.minecraft.client.model.ModelBiped.
package net.minecraft.client.model;

public class ModelBiped extends ModelBase {
	public ModelBiped(float modelSize) {
	}
}
