package com.dalbenia.network;

import com.dalbenia.client.shop.ZoneStatusHud;

/**
 * Runs later with a received chat payload and adds it as a HUD overlay.
 */
final class ClientStateTask implements Runnable {
    private ChatMessage payload;
    
	ClientStateTask(Packet7 owner, ChatMessage payload) {
    	this.payload = payload;
    }
	 
	public final void run() {
        ZoneStatusHud.addOverlay(payload);
    }

}
