/*
 * Holds one block position and an alpha value. It draws a one-block box at that position with GL
 * alpha 0.3 plus half the marker's alpha, so an alpha of 0 gives 0.3 and an alpha of 1 gives 0.8.
 */
package com.dalbenia.client.shop;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;

import org.lwjgl.opengl.GL11;

public final class ScanMarker
{
    public BlockPos position;
    public float alpha;

    public ScanMarker(final BlockPos position, final float alpha) {
        this.position = position;
        this.alpha = alpha;
    }

    public final void render() {
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 0.3f + this.alpha * 0.5f);
        GL11.glPushMatrix();
        GL11.glTranslatef(this.position.func_177958_n(), this.position.func_177956_o(),
                this.position.func_177952_p());
        Render.func_76978_a(new AxisAlignedBB(0.0, 0.0, 0.0, 1.0, 1.0, 1.0), 0.0, 0.0, 0.0);
        GL11.glPopMatrix();
    }
}
