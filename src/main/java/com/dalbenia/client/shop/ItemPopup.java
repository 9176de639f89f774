/*
 * Holds one item icon with a label and draws it near the top centre of the screen until its expiry
 * time, after which render clears the shared popup slot in ZoneStatusHud.
 */
package com.dalbenia.client.shop;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL11;

final class ItemPopup {

	private ItemStack stack;
	 private long expireTime;
	private float scale;
	private String label;
	private int color;
	public ItemPopup(ItemStack itemstack, long expire, float fltScale, String lbl, int lblColor){
		stack = itemstack;
		expireTime = expire;
		scale = fltScale;
		label = lbl;
		color = lblColor;
	}
	
	public final void render(ZoneStatusHud source, int width){
		
		if(expireTime < System.currentTimeMillis()){
			ZoneStatusHud.itemPopup = null;
			return;
		}
		
		float inverse = 1f / scale;
		// Drawing happens under a uniform scale, so the centre is width / scale; e.g. width 400
		// and scale 2 give x = 100 and y = 15, and the 16-pixel icon starts at 92, 7.
		float x = ((width * inverse) / 2) ;
		float y = 5 + (5 * scale) ;
		
		float itemX = x - 8;
		float itemY = y - 8;
		
		GL11.glScalef(scale, scale, scale);
		drawItemStack(stack, (int)itemX, (int)itemY);
		source.func_73732_a(Minecraft.func_71410_x().field_71466_p, label, (int)x, (int)(y + 8 * inverse + 2 * scale), color);
		// Undoes the scale so later HUD drawing is unaffected.
		GL11.glScalef(inverse, inverse, inverse);
	}

    private static void drawItemStack(ItemStack stack, int x, int y)
    {
    	if (stack == null || stack.func_77973_b() == null)
        {
            return;
        }
        
        RenderHelper.func_74520_c();
		Minecraft.func_71410_x().func_175599_af().func_175042_a(stack, x, y);
        Minecraft.func_71410_x().func_175599_af().func_180453_a(Minecraft.func_71410_x().field_71466_p, stack, x, y, null);
        RenderHelper.func_74518_a();
    }
}
