// Replaces FlansMod's player state store (com.flansmod.common.PlayerHandler).
package com.flansmod.common;

import java.util.HashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.relauncher.Side;

public class PlayerHandler
{
	private static HashMap<EntityPlayer, PlayerData> clientData = new HashMap<EntityPlayer, PlayerData>();
	private static HashMap<EntityPlayer, PlayerData> serverData = new HashMap<EntityPlayer, PlayerData>();

	public static PlayerData getPlayerData(EntityPlayer player, Side side)
	{
		if(player == null)
			return null;
		HashMap<EntityPlayer, PlayerData> data = side == Side.CLIENT ? clientData : serverData;
		if(!data.containsKey(player))
			data.put(player, new PlayerData());
		return data.get(player);
	}
}
