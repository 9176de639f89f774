package com.dalbenia.network;

import com.dalbenia.client.shop.ZoneStatusHud;

final class SixFieldUpdateTask implements Runnable {
    private DescriptionText payload;
    
	SixFieldUpdateTask(Packet26 owner, DescriptionText payload) {
    	this.payload = payload;
    }
	 
	public final void run() {
        // Passes all six payload fields unchanged to the HUD item popup.
        ZoneStatusHud.showItemPopup(payload.item, payload.damage, payload.seconds, payload.scale, payload.text, payload.color);
    }

}
