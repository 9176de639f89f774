// Stand-in for Minecraft 1.8.9's net.minecraft.client.model.ModelPlayer.
package net.minecraft.client.model;

public class ModelPlayer extends ModelBase {
	public ModelPlayer(float modelSize, boolean smallArms) {
	}
}
