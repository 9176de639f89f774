package com.dalbenia.network;

import com.dalbenia.client.ClientOverlays;
import com.dalbenia.client.shop.ModScreen;
import com.dalbenia.client.shop.ZoneStatusHud;

final class SafezoneUpdateTask implements Runnable {
    private Packet6Handler payload;
    
	SafezoneUpdateTask(Packet6 owner, Packet6Handler payload) {
    	this.payload = payload;
    }
	 
	public final void run() {
        // Speed 0 marks a safezone update. Any other speed only sets the speed lag.
        if(payload.speed == 0)            {
            ModScreen.safezoneFlag = payload.flag;
            // Max keeps a later existing deadline. For example, 5 seconds gives now + 5000 ms.
            ModScreen.safezoneUntil = Math.max(ModScreen.safezoneUntil,System.currentTimeMillis() + 1000*payload.seconds);
            // Adventure mode ends 800 ms before this update's window does.
            ZoneStatusHud.adventureUntil = System.currentTimeMillis() + 1000*payload.seconds - 800;
        }
        ClientOverlays.setSpeedLag(payload.speed,payload.seconds);
    }

}
