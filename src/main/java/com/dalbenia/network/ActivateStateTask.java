package com.dalbenia.network;

import com.dalbenia.client.shop.Match;

final class ActivateStateTask implements Runnable {
    private Packet20Handler payload;
    
	ActivateStateTask(Packet20 owner, Packet20Handler payload) {
    	this.payload = payload;
    }
	 
	public final void run() {
        // Ended sessions are ignored. prepare runs before the session becomes current.
        if(!payload.ended) 
        {
        	payload.prepare();
        	Match.current = payload;
        }
    }

}
