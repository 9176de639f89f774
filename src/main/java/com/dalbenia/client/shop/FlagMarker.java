/*
 * Represents one capture point in 'C' mode. render draws its bracketed letter in the HUD flag row,
 * and renderAt draws a label in the world toward the matching entry of
 * Match.current.flagPositions. Both pick the colour the same way from team, direction, blinking
 * and owner.side, and both flash using the player's tick count.
 */
package com.dalbenia.client.shop;

import com.flansmod.common.vector.Vector3f;

import java.util.ArrayList;

import com.dalbenia.client.ClientOverlays;
import com.dalbenia.network.ChatMessage;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;

final class FlagMarker extends ScoreRow
{
    char label;
    /** -1, 0 or 1; 0 means no direction. **/
    short direction;
    /**
     * Owning team digit; 1 has its own colour and is the only team whose colour depends on
     * direction and blinking.
     */
    short team;
    public boolean blinking;
    private BfScoreboard owner;
    
    FlagMarker(final BfScoreboard owner) {
        super(owner);
        this.owner = owner;
    }
    
    @Override
    void render(final ZoneStatusHud ui, final int right, final int y, final FontRenderer renderer, final int index) {
        int color = 16657966;
        if(this.team == 1)
            color = 15658734;
        // Own-side colour for team 0 when side is 0, or for team 2 when side is 1.
        if(this.team == owner.side && this.team == 0 || this.team == 2 && owner.side == 1)
            color = 3040510;
        // A moving team-1 flag gets the own-side colour when direction pairs with side (1 with 1,
        // -1 with 0) and it is not blinking, or with the reverse pairing while blinking.
        if(this.team == 1 && direction != 0)
            color = ((!this.blinking && ((this.direction == 1 && owner.side == 1) || (this.direction == -1 && owner.side == 0))) || (this.blinking && (this.direction == 1 && owner.side == 0 || this.direction == -1 && owner.side == 1))) ? 3040510 : 16657966;
        // Counted from the end of rows: with 5 rows, index 2 gives offset 3 (x = right - 46) and
        // index 4 gives offset 1 (right - 12).
        final int xOffset = owner.rows.size() - index;

        final boolean movable = direction != 0;
        if (blinking && Minecraft.func_71410_x().field_71439_g.field_70173_aa % 30<15 ) {
            color = 0xFFFFFF;
        }
        // A blinking flag is white for ticks 0 to 14 of every 30; a moving flag that is not
        // blinking is hidden for ticks 0 to 15 of each 30, so it flashes.
        if(!movable || blinking || Minecraft.func_71410_x().field_71439_g.field_70173_aa % 30 > 15)
            ui.func_73732_a(renderer, "[" + this.label + "]", right - xOffset * 17 + 5, y, color);
    }

    public void renderAt(int i) {
        // Skipped when there is no position for this flag or when an overlay message of type 41
        // shows this label.
        if(Match.current == null || Match.current.flagPositions == null || Match.current.flagPositions.size() <= i)
            return;
        for(ChatMessage message : (ArrayList<ChatMessage>)ZoneStatusHud.overlays)
            if(message.type == 41 && message.text.equals("[" + this.label + "]"))
                return;
        net.minecraft.util.BlockPos pos = (net.minecraft.util.BlockPos)Match.current.flagPositions.get(i);
        net.minecraft.util.Vec3 renderPoint = new net.minecraft.util.Vec3(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        net.minecraft.util.Vec3 camPos = Minecraft.func_71410_x().func_175606_aa().func_174791_d();
        double distance = renderPoint.func_72438_d(camPos);
        // Within 10 blocks the label sits on the flag; farther away it sits along that direction
        // at distance * 0.1, clamped to 10..25, e.g. 50 gives 10, 180 gives 18 and 400 gives 25.
        double magnifier = distance;
        if (distance > 10.0D)
        magnifier = Math.max(10.0D, Math.min(distance * 0.1D, 25.0D));
        renderPoint = renderPoint.func_178786_a(camPos.field_72450_a, camPos.field_72448_b, camPos.field_72449_c);

        net.minecraft.util.Vec3 labelPos = new net.minecraft.util.Vec3(renderPoint.func_72432_b().field_72450_a * magnifier, renderPoint.func_72432_b().field_72448_b * magnifier, renderPoint.func_72432_b().field_72449_c * magnifier);
        int color = 16657966;
        if (team == 1)
            color = 15658734;
        if ((team == owner.side && team == 0) || (team == 2 && owner.side == 1))
            color = 3040510;

        if (team == 1 && direction != 0)
            color = !blinking && ((direction == 1 && owner.side == 1) || (direction == -1 && owner.side == 0)) || (blinking && ((direction == 1 && owner.side == 0) || (direction == -1 && owner.side == 1))) ? 3040510 : 16657966;

        final boolean movable = direction != 0;
        if (blinking && Minecraft.func_71410_x().field_71439_g.field_70173_aa % 20<10 ) {
            color = 0xFFFFFF;
        }
        float angle = Vector3f.angle(new Vector3f(labelPos), new Vector3f(Minecraft.func_71410_x().func_175606_aa().func_70040_Z()));
        // The label fades near the look direction: angle 0.2 gives 0.36, raised to 0.4, while 0.3
        // gives 0.81.
        float alpha = Math.max(0.4f, Math.min(1f, angle * angle * 9f));
        // Puts alpha * 255 in the top byte over the RGB colour, e.g. alpha 0.4 gives 102.
        final int colorAlpha = ((int)(alpha * 255f) << 24) + color;
        // Same flashing as render, on a 20-tick cycle.
        if(!movable || blinking || Minecraft.func_71410_x().field_71439_g.field_70173_aa % 20 > 10)
            ClientOverlays.drawTwoLineLabel("["+ this.label +"]",""+(int)distance, labelPos.field_72450_a, labelPos.field_72448_b, labelPos.field_72449_c, colorAlpha, 4.1f);
    }
}
