package com.dalbenia.network;

import com.dalbenia.client.ClientEventHandler;
import com.dalbenia.client.shop.SpawnSelectionScreen;
import com.dalbenia.client.shop.ZoneStatusHud;

final class SettingsApplyTask implements Runnable {
    private Packet1Handler payload;
    
	SettingsApplyTask(Packet1 owner, Packet1Handler payload) {
    	this.payload = payload;
    }
	 
	public final void run() {
        ZoneStatusHud.money = payload.money;
        // Values are positional: 0 level, 1 next level, 2 points, 3 base bed (1 = on), 4 max
        // money, 5 ender chest mode, 6 optional flash.
        ZoneStatusHud.level = payload.values.get(0);
        ZoneStatusHud.nextLevel = payload.values.get(1);
        ZoneStatusHud.points = payload.values.get(2);
        SpawnSelectionScreen.baseBedEnabled = payload.values.get(3) == 1;
        ZoneStatusHud.maxMoney = payload.values.get(4);
        ClientEventHandler.enderChestMode = payload.values.get(5);
        if(payload.values.size() > 6) ZoneStatusHud.startFlash(payload.values.get(6));
        // An empty message keeps the old one, unless none was set yet.
        if(!payload.message.equals("") || ZoneStatusHud.message == null) ZoneStatusHud.message = payload.message;
        try
        {
            // A zone load failure is only printed, and the fields above stay applied.
            ZoneStatusHud.loadZones(payload.zonesPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
