/*
 * Each registry name is resolved once, when the class is first initialised, and the result is kept
 * in a public static field. A name registered after that point is not picked up unless the field
 * is reassigned.
 */
package com.dalbenia.client.blocks;

import net.minecraft.block.Block;
import net.minecraft.item.Item;

/**
 * The server mod's items and blocks that the shop describes, looked up by registry name (null when
 * the game has none).
 */
public final class BlockRegistry
{
    /**
     * Comparisons against a field find nothing while that field is null.
     */
    public static Item lockpickItem = Item.func_111206_d("flansmod:lockpick");
    public static Item xrayScanner = Item.func_111206_d("flansmod:xrayScanner");
    public static Item itemSteelDoor = Item.func_111206_d("flansmod:steelDoor");
    public static Block blockTimber = Block.func_149684_b("flansmod:timber");
    public static Block blockConcrete = Block.func_149684_b("flansmod:concrete");
    public static Block blockExplosiveResistantGlass = Block.func_149684_b("flansmod:explosiveResistantGlass");
    public static Block blockSteel = Block.func_149684_b("flansmod:steel");
    public static Block blockBulletproofGlass = Block.func_149684_b("flansmod:bulletproofGlass");
    public static Block blockSafe = Block.func_149684_b("flansmod:safe");
}
