/*
 * Draws the HUD for round kinds 1 to 9: a 100-pixel map at the top left with an outline for the
 * play area and, when present, one for the zone, a marker for the player's position and facing, an
 * mm:ss timer and an alive/total count. Every value is copied from RoundInfo in the constructor.
 * The map is drawn at (2, 2), so map coordinates are shifted by 2 when drawn.
 */
package com.dalbenia.client.shop;

import com.dalbenia.network.RoundInfo;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.util.BlockPos;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Vec3;

public final class Minimap extends HudOverlay
{
    private int ticks;
    /**
     * Player position in map pixels; only its x and z are drawn.
     */
    private BlockPos origin;
    private Vec3 corner;
    private double size;
    private Vec3 zoneCorner;
    private double zoneSize;
    
    public Minimap(final RoundInfo info) {
        super(info);
        // Other kinds keep default fields, and render then draws only the base overlay.
        if(this.kind > 0 && this.kind < 10)
        {
            this.ticks = info.time;
            this.origin = info.origin;
            this.corner = info.corner;
            this.size = info.size;
            this.zoneCorner = info.zoneCorner;
            this.zoneSize = info.zoneSize;
            this.alive = info.alive;
            this.total = info.total;
            this.pending = info.pending;
        }
    }
    
    @Override
    public void render(final ZoneStatusHud ui, final int right, final int bottom) {
        super.render(ui, right, bottom);
        if(this.kind > 0 && this.kind < 10)
        {
            try
            {
                // Only kind 1 has a map texture; any other kind throws into the catch, which fills
                // the same square from (2, 2) to (102, 102) with a flat colour.
                if(this.kind != 1)
                    throw new Exception();
                final ResourceLocation map = new ResourceLocation("mcb", "gui/games_" + this.kind + ".png");
                Minecraft.func_71410_x().field_71446_o.func_110577_a(map);
                Gui.func_146110_a(2, 2, 0.0f, 0.0f, 100, 100, 100.0f, 100.0f);
            }
            catch(Exception e)
            {
                Gui.func_73734_a(2, 2, 102, 102, 2063597568);
            }
            // The area box spans corner to corner + size in map pixels; drawOutline shifts its
            // start by one more.
            drawOutline(ui, 1 + (int)this.corner.field_72450_a, 1 + (int)this.corner.field_72449_c, 2 + (int)(this.corner.field_72450_a + this.size), 2 + (int)(this.corner.field_72449_c + this.size), -1064566784);
            if(this.zoneSize > 0.0)
                drawOutline(ui, 1 + (int)this.zoneCorner.field_72450_a, 1 + (int)this.zoneCorner.field_72449_c, 2 + (int)(this.zoneCorner.field_72450_a + this.zoneSize), 2 + (int)(this.zoneCorner.field_72449_c + this.zoneSize), -1072693249);
            this.drawFacing(ui);
            final int minutes = this.ticks / 20 / 60;
            String timeString = minutes + "";
            if(minutes <= 9)
                timeString = "0" + minutes;
            final int seconds = this.ticks / 20 % 60;
            String secondsString = seconds + "";
            if(seconds <= 9)
                secondsString = "0" + seconds;
            timeString = timeString + ":" + secondsString;
            // White above 10 s, a second colour above 0 s and a third at zero.
            ui.func_73731_b(Minecraft.func_71410_x().field_71466_p, timeString, 5, 110, (this.ticks / 20 > 10) ? 16777215 : ((this.ticks / 20 > 0) ? 15068506 : 16724769));
            final String aliveString = this.alive + "/" + this.total + " ALIVE";
            ui.func_73731_b(Minecraft.func_71410_x().field_71466_p, aliveString, right - Minecraft.func_71410_x().field_71466_p.func_78256_a(aliveString) - 2, 40, 14711552);
        }
    }
    
    private void drawFacing(final ZoneStatusHud ui) {
        // Yaw is rounded to a quarter turn and & 3 wraps negatives: 0 gives 0, 90 gives 1, 180
        // gives 2, and -90 gives floor(-0.5) = -1, then 3.
        int direction = MathHelper.func_76128_c(Minecraft.func_71410_x().field_71439_g.field_70177_z * 4.0f / 360.0f + 0.5) & 0x3;
        int targetX = 2 + this.origin.func_177958_n();
        int targetZ = 2 + this.origin.func_177952_p();
        switch(direction)
        {
            case 0:
            {
                // Case 0 points to +z, 1 to -x, 2 to -z and 3 to +x, each 2 pixels from the
                // centre.
                targetZ += 2;
                break;
            }
            case 1:
            {
                targetX -= 2;
                break;
            }
            case 2:
            {
                targetZ -= 2;
                break;
            }
            case 3:
            {
                targetX += 2;
                break;
            }
        }
        // A 3x3 square from origin - 1 to origin + 2, then a one-pixel dot in the facing
        // direction; each shape is drawn three times with the same colour.
        Gui.func_73734_a(2 + this.origin.func_177958_n() - 1, 2 + this.origin.func_177952_p() - 1, 2 + this.origin.func_177958_n() + 2, 2 + this.origin.func_177952_p() + 2, 2080348416);
        Gui.func_73734_a(2 + this.origin.func_177958_n() - 1, 2 + this.origin.func_177952_p() - 1, 2 + this.origin.func_177958_n() + 2, 2 + this.origin.func_177952_p() + 2, 2080348416);
        Gui.func_73734_a(2 + this.origin.func_177958_n() - 1, 2 + this.origin.func_177952_p() - 1, 2 + this.origin.func_177958_n() + 2, 2 + this.origin.func_177952_p() + 2, 2080348416);
        Gui.func_73734_a(targetX, targetZ, targetX + 1, targetZ + 1, 2080348416);
        Gui.func_73734_a(targetX, targetZ, targetX + 1, targetZ + 1, 2080348416);
        Gui.func_73734_a(targetX, targetZ, targetX + 1, targetZ + 1, 2080348416);
    }
    
    /**
     * Shifts the start corner by one and draws four 2-pixel bars just inside the box, e.g. (11,
     * 21, 42, 52) gives a top bar over x 14 to 40 and z 22 to 24. drawRect orders each coordinate
     * pair itself, so the reversed corners of the right and bottom bars still fill.
     */
    private static void drawOutline(final ZoneStatusHud ui, int x1, int z1, final int x2, final int z2, final int color) {
        ++x1;
        ++z1;
        Gui.func_73734_a(x1 + 2, z1, x2 - 2, z1 + 2, color);
        Gui.func_73734_a(x1, z1, x1 + 2, z2 - 2, color);
        Gui.func_73734_a(x2, z1, x2 - 2, z2, color);
        Gui.func_73734_a(x1, z2, x2 - 2, z2 - 2, color);
    }
}
