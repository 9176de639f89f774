/*
 * Builds the battle HUD from a RoundInfo of kind 10. The constructor parses the map, the team
 * names and the score entries into ScoreRow subclasses chosen by the mode code. buildTeams then
 * sorts player names into up to ten teams and fills seenNames. render draws the timer, the map
 * name, the rows and the vehicle tracker, renderFlagLabels draws labels in the world, and
 * renderHud draws a two-column player table from the roster, split by seenNames. The static
 * activeVehicle is shared by all instances, and the roster is carried over from the previous
 * BfScoreboard when that one was the active overlay.
 */
package com.dalbenia.client.shop;

import com.flansmod.common.driveables.EntitySeat;

import java.util.ArrayList;
import java.util.Collections;

import com.dalbenia.network.MatchState;
import com.dalbenia.network.PlayerEntry;
import com.dalbenia.network.RoundInfo;
import com.dalbenia.network.VehicleTracker;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public final class BfScoreboard extends HudOverlay
{
    private ResourceLocation scoreboardTexture;
    /**
     * Static, so it is kept when a new scoreboard replaces the active one; tick clears it once the
     * player no longer sits in a seat of the driveable whose id matches entityId.
     */
    public static VehicleTracker activeVehicle;
    /**
     * Round time in ticks; render shows it as mm:ss after dividing by 20.
     */
    private int timeTicks;
    char modeCode;
    String mapName;
    public String[] teamNames;
    public ArrayList rows;
    public ArrayList<String> playerNames;
    /**
     * Index of the local side; it picks the team-name order in renderHud and the own-side colour
     * in TeamCountRow and FlagMarker.
     */
    short side;
    private ArrayList<String> teamEntries;
    ArrayList extras;
    ArrayList tags;
    public ArrayList markers;
    public boolean finished;
    /**
     * Team digit from the local player's entry in playerNames, or 9 when there is no such entry or
     * its first character is not a digit.
     */
    int myTeamIndex;
    /**
     * Ten lists indexed by team digit; an index stays null when no name maps to it.
     */
    ArrayList[] teamPlayers;
    /**
     * Bare names from playerNames and teamEntries; renderHud puts roster players found here in the
     * left column.
     */
    public ArrayList seenNames;
    public MatchState roster;
    /**
     * Count of non-null slots in teamPlayers.
     */
    public int nonEmptyTeams;

    /**
     * info.data is laid out as a code char, then the map name, then '.'-separated team names. For
     * example "DHill.Red.Blue" gives modeCode 'D', mapName "Hill" and teamNames ["Red", "Blue"].
     * The +2 skips the code char and the dot after the map name.
     */
    public BfScoreboard(RoundInfo info)
    {
        super(info);
        this.scoreboardTexture = new ResourceLocation("mcb", "gui/bf_scoreboard.png");
        this.seenNames = new ArrayList();
        // Only kind 10 carries battle data; for other kinds rows and the parsed fields keep their
        // defaults, and render draws only the base overlay.
        if(this.kind == 10)
        {
            this.timeTicks = info.time;
            this.modeCode = info.data.charAt(0);
            this.mapName = info.data.substring(1).split("\\.")[0];
            this.teamNames = info.data.substring(this.mapName.length() + 2).split("\\.");
            this.teamEntries = info.teamEntries;
            this.playerNames = info.playerNames;
            this.side = info.side;
            this.extras = info.extras;
            this.finished = info.finished;
            this.tags = info.tags;
            this.rows = new ArrayList();
            // 'D' mode: each entry is "current/max" and becomes a TeamCountRow, which looks up
            // teamNames by its position in rows.
            if(this.modeCode == 'D')
                for(short index = 0; index < info.entries.size(); ++index)
                {
                    TeamCountRow row = new TeamCountRow(this);
                    row.current = Integer.parseInt(info.entries.get(index).split("/")[0]);
                    row.max = Integer.parseInt(info.entries.get(index).split("/")[1]);
                    this.rows.add(row);
                }
            else if(this.modeCode == 'G')
                for(short index = 0; index < info.entries.size(); ++index)
                {
                    // 'G' mode: entries are "captured/limit/name", e.g. "2/5/Alpha" becomes an
                    // ObjectiveRow drawn as "Alpha 2/5".
                    ObjectiveRow row = new ObjectiveRow(this);
                    row.captured = Integer.parseInt(info.entries.get(index).split("/")[0]);
                    row.limit = Integer.parseInt(info.entries.get(index).split("/")[1]);
                    row.name = info.entries.get(index).split("/")[2];
                    this.rows.add(row);
                }
            else if(this.modeCode == 'C')
                for(short index = 0; index < info.entries.size(); ++index)
                    if(index <= 1)
                    {
                        // 'C' mode: the first two entries are team counts as in 'D'; every later
                        // entry is a flag.
                        TeamCountRow row = new TeamCountRow(this);
                        row.current = Integer.parseInt(info.entries.get(index).split("/")[0]);
                        row.max = Integer.parseInt(info.entries.get(index).split("/")[1]);
                        this.rows.add(row);
                    }
                    else
                    {
                        // Flag entries are single characters: owning team, direction + 1, and 'w' when blinking
                        FlagMarker flag = new FlagMarker(this);
                        // Entry index 2 gets 'A', index 3 gets 'B', and so on; the string covers
                        // entry indexes 2 through 17.
                        flag.label = "ABCDEFGHIJKLMNOP".charAt(index - 2);
                        // split("") yields one string per character, e.g. "12w" gives team 1,
                        // direction 1 and blinking true.
                        flag.team = Short.parseShort(info.entries.get(index).split("")[0]);
                        // The stored direction is the digit minus one, so '0', '1' and '2' give
                        // -1, 0 and 1.
                        flag.direction = (short)(Short.parseShort(info.entries.get(index).split("")[1]) - 1);
                        flag.blinking = info.entries.get(index).split("")[2].equals("w");
                        this.rows.add(flag);
                    }
            // Needs playerNames and teamEntries assigned above; it also removes the local player's
            // own entry from playerNames.
            this.buildTeams();
            this.markers = info.markers;
            // Without a previous BfScoreboard as the active overlay, roster stays null, and
            // renderHud reads roster.players.
            if((ZoneStatusHud.activeOverlay instanceof BfScoreboard))
                this.roster = ((BfScoreboard)ZoneStatusHud.activeOverlay).roster;
        }
    }

    public void renderFlagLabels()
    {
        // Flag rows begin after the two team counts, so row i uses flag position i - 2.
        if(this.rows != null && this.rows.size() > 2)
            for(int i = 2; i < this.rows.size(); ++i)
            {
                if(this.rows.get(i) instanceof FlagMarker)
                    ((FlagMarker)this.rows.get(i)).renderAt(i - 2);
            }
    }

    @Override
    public void tick()
    {
        if(BfScoreboard.activeVehicle != null)
        {
            // With no player, or a player not riding an EntitySeat, the tracker is dropped and
            // nothing is ticked.
            if(Minecraft.func_71410_x().field_71439_g == null || !(Minecraft.func_71410_x().field_71439_g.field_70154_o instanceof EntitySeat))
            {
                BfScoreboard.activeVehicle = null;
                return;
            }
            // A seat without a driveable, or one whose entity id differs from the tracked id, also
            // drops it; only a matching vehicle is ticked.
            if(((EntitySeat)Minecraft.func_71410_x().field_71439_g.field_70154_o).driveable == null || ((EntitySeat)Minecraft.func_71410_x().field_71439_g.field_70154_o).driveable.func_145782_y() != BfScoreboard.activeVehicle.entityId)
            {
                BfScoreboard.activeVehicle = null;
                return;
            }
            BfScoreboard.activeVehicle.tick();
        }
    }

    public void renderHud(ScaledResolution res)
    {
        if(Minecraft.func_71410_x() == null || Minecraft.func_71410_x().field_71439_g == null)
            return;
        GL11.glColor3f(1.0f, 1.0f, 1.0f);
        ArrayList<PlayerEntry> bfPlayers = new ArrayList<PlayerEntry>();
        ArrayList<PlayerEntry> ccPlayers = new ArrayList<PlayerEntry>();
        // Players in seenNames go to the left list with state 2 for the local player
        // (case-insensitive), 1 when the name is in playerNames and 0 otherwise; all others go to
        // the right list.
        for(PlayerEntry player : this.roster.players)
            if(this.seenNames.contains(player.name))
            {
                if(Minecraft.func_71410_x().field_71439_g.getDisplayNameString().equalsIgnoreCase(player.name))
                    player.state = 2;
                else
                {
                    boolean alive = false;
                    for(String name : this.playerNames)
                        if(name.substring(2).equalsIgnoreCase(player.name))
                            alive = true;
                    player.state = (alive ? 1 : 0);
                }
                bfPlayers.add(player);
            }
            else
                ccPlayers.add(player);
        Collections.sort(bfPlayers);
        Collections.sort(ccPlayers);
        // 16 pixels of header plus 12 per row of the longer list, e.g. lists of 5 and 3 give 76; y
        // centres that height.
        int height = 16 + Math.max(bfPlayers.size(), ccPlayers.size()) * 12;
        // Two 220-pixel halves and a 1-pixel gap make 441, centred horizontally.
        int x = (res.func_78326_a() - 441) / 2;
        int y = (res.func_78328_b() - height) / 2;
        Minecraft.func_71410_x().field_71446_o.func_110577_a(this.scoreboardTexture);
        // The header strips come from the 220x78 texture at v 0 and v 16.
        Gui.func_146110_a(x, y, 0.0f, 0.0f, 220, 16, 220.0f, 78.0f);
        Gui.func_146110_a(x + 220 + 1, y, 0.0f, 16.0f, 220, 16, 220.0f, 78.0f);
        for(int team = 0; team < 2; ++team)
        {
            // The left column shows teamNames[0] when side is 0 and teamNames[1] otherwise; the
            // right column shows the other name.
            String teamName = this.teamNames[(team == this.side ? 0 : 1)];
            Minecraft.func_71410_x().field_71466_p.func_78276_b("TEAM " + teamName, x + 5 + team * 221, y + 4, 16777215);
            // These offsets match the kills, deaths and score columns in drawRows.
            Minecraft.func_71410_x().field_71466_p.func_78276_b("K", x + 140 + team * 221, y + 4, 16777215);
            Minecraft.func_71410_x().field_71466_p.func_78276_b("D", x + 160 + team * 221, y + 4, 16777215);
            Minecraft.func_71410_x().field_71466_p.func_78276_b("SCORE", x + 180 + team * 221, y + 4, 16777215);
        }
        GL11.glColor3f(1.0f, 1.0f, 1.0f);
        Minecraft.func_71410_x().field_71446_o.func_110577_a(this.scoreboardTexture);
        y += 17;
        GL11.glEnable(GL11.GL_BLEND);
        // All backgrounds are drawn first with blending on, then all text with blending off, so
        // text lands on top of every background.
        drawRows(bfPlayers, false, x, y);
        drawRows(ccPlayers, false, x + 220 + 1, y);
        GL11.glDisable(GL11.GL_BLEND);
        drawRows(bfPlayers, true, x, y);
        drawRows(ccPlayers, true, x + 220 + 1, y);
    }

    /**
     * Draws one column either as row backgrounds or as text, with rows 13 pixels apart and ranks
     * counted from 1.
     */
    private static void drawRows(ArrayList<PlayerEntry> rows, boolean text, int x, int y)
    {
        for(int i = 0; i < rows.size(); ++i)
        {
            final PlayerEntry entry = rows.get(i);
            if(text)
            {
                // The local player (state 2) is drawn in black and everyone else in white.
                int nameColor = (entry.state == 2 ? 0 : 16777215);
                Minecraft.func_71410_x().field_71466_p.func_78276_b(entry.name, x + 40, y + i * 13 + 2, nameColor);
                Minecraft.func_71410_x().field_71466_p.func_78276_b("" + (i + 1), x + 2, y + i * 13 + 2, nameColor);
                Minecraft.func_71410_x().field_71466_p.func_78276_b("" + entry.level, x + 21, y + i * 13 + 2, 16705368);
                Minecraft.func_71410_x().field_71466_p.func_78276_b("" + entry.kills, x + 140, y + i * 13 + 2, nameColor);
                Minecraft.func_71410_x().field_71466_p.func_78276_b("" + entry.deaths, x + 160, y + i * 13 + 2, nameColor);
                Minecraft.func_71410_x().field_71466_p.func_78276_b("" + entry.score, x + 180, y + i * 13 + 2, nameColor);
            }
            else
            {
                // The background row is picked by state: v = 32 + state * 12, so states 0, 1 and 2
                // use v 32, 44 and 56.
                Gui.func_146110_a(x, y + i * 13, 0.0f, 32 + entry.state * 12, 220, 12, 220.0f, 78.0f);
                GL11.glColor3f(0.99f, 0.85f, 0.3f);
                // Badge u = min(2, level / 50) * 9, so level 30 gives 0, 75 gives 9 and 120 gives
                // 18; it is tinted by the colour set just before, and that colour is reset after.
                Gui.func_146110_a(x + 10, y + i * 13 + 1, Math.min(2, entry.level / 50) * 9, 68.0f, 9, 10, 220.0f, 78.0f);
                GL11.glColor3f(1.0f, 1.0f, 1.0f);
            }
        }
    }

    @Override
    public void render(ZoneStatusHud ui, int right, int y)
    {
        super.render(ui, right, y);
        if(this.kind == 10)
        {
            final FontRenderer renderer = Minecraft.func_71410_x().field_71466_p;
            // E.g. 1500 ticks is 75 s, shown as "01:15"; parts of one digit get a leading zero.
            final int minutes = this.timeTicks / 20 / 60;
            String timeString = "" + minutes;
            if(minutes <= 9)
                timeString = "0" + minutes;
            final int seconds = this.timeTicks / 20 % 60;
            String secondsString = "" + seconds;
            if(seconds <= 9)
                secondsString = "0" + seconds;
            timeString = timeString + ":" + secondsString;
            int mapNameWidth = renderer.func_78256_a(this.mapName);
            ui.func_73731_b(renderer, this.mapName, right - mapNameWidth - 5, 66, 3858176);
            GL11.glScalef(0.8f, 0.8f, 0.8f);
            // Under the 0.8 scale, right * 1.25 keeps the text right-aligned; it is white above 60
            // s, a second colour above 10 s and a third below that.
            ui.func_73731_b(renderer, timeString, (int)(right * 1.25f - renderer.func_78256_a(timeString) - 10.0f), 95, (this.timeTicks / 20 > 60) ? 16777215 : ((this.timeTicks / 20 > 10) ? 15068506 : 16724769));
            // Multiplying by 1.25 undoes the 0.8 scale before the rows are drawn.
            GL11.glScaled(1.25, 1.25, 1.25);
            for(int i = 0; i < this.rows.size(); ++i)
            {
                // Rows 0 and 1 sit at 86 and 96, and every later row (the flags) shares y 109,
                // with FlagMarker spreading them sideways; 'G' mode instead stacks its rows 11
                // pixels apart.
                int drawY = 86 + ((i > 1) ? 23 : (i * 10));
                if(this.modeCode == 'G')
                    drawY = 86 + i * 11;
                ((ScoreRow)this.rows.get(i)).render(ui, right, drawY, renderer, i);
            }
            // The tracker draws only while the player sits in an EntitySeat, and it is given that
            // seat's driveable.
            if(BfScoreboard.activeVehicle != null && Minecraft.func_71410_x().field_71439_g != null && Minecraft.func_71410_x().field_71439_g.field_70154_o instanceof EntitySeat)
                BfScoreboard.activeVehicle.render(((EntitySeat)Minecraft.func_71410_x().field_71439_g.field_70154_o).driveable, right, y);
        }
    }

    private void buildTeams()
    {
        this.teamPlayers = new ArrayList[10];
        String myPlayerName = null;
        this.myTeamIndex = 9;
        // The local entry is found by exact name; its first character is the team digit. If that
        // character is not a digit, myTeamIndex stays 9 but the entry is still recorded.
        for(String name : this.playerNames)
        {
            if(name.substring(2).equals(Minecraft.func_71410_x().field_71439_g.getDisplayNameString()))
            {
                try
                {
                    myPlayerName = name;
                    this.myTeamIndex = Integer.parseInt(name.substring(0, 1));
                }
                catch(Exception ex) {}
            }
            this.seenNames.add(name.substring(2));
        }
        // For each team 0 to 9, teamEntries whose first character equals the team add their name
        // from index 1; a non-digit lead counts as team 9.
        for(int team = 0; team < 10; ++team)
        {
            ArrayList<String> players = new ArrayList<String>();
            for(String name : this.teamEntries)
            {
                int index = 9;
                try
                {
                    index = Integer.parseInt(name.substring(0, 1));
                }
                catch(Exception ex2) {}
                if(index == team)
                    players.add(name.substring(1));
            }
            // The local team also gets every playerNames name, the local player's included,
            // because the removal below comes after this loop.
            if(team == this.myTeamIndex)
                for(String name : this.playerNames)
                    players.add(name.substring(2));
            if(!players.isEmpty())
            {
                this.teamPlayers[team] = players;
                ++this.nonEmptyTeams;
            }
        }
        if(myPlayerName != null)
            this.playerNames.remove(myPlayerName);
        for(String name : this.teamEntries)
            this.seenNames.add(name.substring(1));
    }
}
