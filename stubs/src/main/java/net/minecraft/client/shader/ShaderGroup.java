// Stand-in for Minecraft 1.8.9's net.minecraft.client.shader.ShaderGroup.
package net.minecraft.client.shader;

public class ShaderGroup {
}
