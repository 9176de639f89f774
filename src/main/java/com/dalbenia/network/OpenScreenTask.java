package com.dalbenia.network;

import com.dalbenia.client.ScreenContext;
import com.dalbenia.client.shop.TargetedScreen;

import net.minecraft.client.Minecraft;

final class OpenScreenTask implements Runnable {
    private Packet9Handler payload;
    
	OpenScreenTask(Packet9 owner, Packet9Handler payload) {
    	this.payload = payload;
    }
	 
	public final void run() {
        // Mode 0 opens a new targeted screen. Other modes only update the value of an already open
        // one, and otherwise do nothing.
        if(payload.mode == 0)         {
            Minecraft.func_71410_x().func_147108_a(new TargetedScreen(new ScreenContext(), payload.first,payload.second));

        }
        else         {
            if(Minecraft.func_71410_x().field_71462_r instanceof TargetedScreen) {
            	((TargetedScreen)Minecraft.func_71410_x().field_71462_r).updateValue(payload.value);
            }
        }
    }

}
