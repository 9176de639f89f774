// Stand-in for Minecraft 1.8.9's net.minecraft.nbt.NBTBase.
package net.minecraft.nbt;

public abstract class NBTBase {
}
