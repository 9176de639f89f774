package com.dalbenia.network;

import com.dalbenia.client.shop.XRayScanGui;

import net.minecraft.client.Minecraft;

final class OpenWaypointScreenTask implements Runnable {
    private WaypointListMessage payload;
    
	OpenWaypointScreenTask(Packet27 owner, WaypointListMessage payload) {
    	this.payload = payload;
    }
	 
	public final void run() {
        // Opens the scan screen with the received markers and tag, replacing any open screen.
        Minecraft.func_71410_x().func_147108_a(new XRayScanGui(this.payload.waypoints, this.payload.tag));
    }

}
