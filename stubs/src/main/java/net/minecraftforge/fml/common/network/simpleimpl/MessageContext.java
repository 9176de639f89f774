// Stand-in for FML's MessageContext (the mod's handlers take it and read nothing of it).
package net.minecraftforge.fml.common.network.simpleimpl;

public class MessageContext {
}
