package com.dalbenia.network;

import com.dalbenia.client.shop.BfScoreboard;
import com.dalbenia.client.shop.Minimap;
import com.dalbenia.client.shop.ZoneStatusHud;

final class ResponseDispatchTask implements Runnable {
    private RoundInfo payload;
    
	ResponseDispatchTask(Packet8 owner, RoundInfo payload) {
    	this.payload = payload;
    }
	 
	public final void run() {
        // Kind 0 clears the overlay, 1 to 9 show a minimap, 10 shows a scoreboard, and other kinds
        // change nothing.
        if(payload.kind == 0) {
        	ZoneStatusHud.setOverlay(null);
        }
        if(payload.kind > 0 && payload.kind < 10) {
        	ZoneStatusHud.setOverlay(new Minimap(payload));
        }
        if(payload.kind == 10) {
        	ZoneStatusHud.setOverlay(new BfScoreboard(payload));
        }
    }

}
