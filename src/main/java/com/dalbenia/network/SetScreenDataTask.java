package com.dalbenia.network;

import com.dalbenia.client.shop.BfScoreboard;
import com.dalbenia.client.shop.ZoneStatusHud;

final class SetScreenDataTask implements Runnable {
    private MatchState payload;
    
	SetScreenDataTask(Packet21 owner, MatchState payload) {
    	this.payload = payload;
    }
	 
	public final void run() {
        // The roster applies only while a scoreboard overlay is active and is otherwise dropped.
        if(ZoneStatusHud.activeOverlay instanceof BfScoreboard) {
        	((BfScoreboard)ZoneStatusHud.activeOverlay).roster = payload;
        }
    }

}
