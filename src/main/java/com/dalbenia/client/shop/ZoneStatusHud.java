/*
 * Draws the player's status HUD from static state that other code fills in through loadZones,
 * addOverlay, setOverlay, startFlash, showItemPopup and setAdventureLock. Each construction draws
 * one frame: level bar, money, level and points bar, multi-line message, alert flash, adventure
 * timer, active overlay, text overlays and item popup. Zone classification turns the player's
 * position into a code that both the status bar and isInSafeZone read. Overlays with a negative id
 * count as pinned, and while any are pinned the status bar and alert flash are hidden.
 */
package com.dalbenia.client.shop;

import com.flansmod.common.driveables.EntityDriveable;
import com.flansmod.common.driveables.EntitySeat;
import com.dalbenia.client.ClientEventHandler;
import com.dalbenia.client.ClientOverlays;
import com.dalbenia.client.MCBreakdownClient;
import com.dalbenia.client.ModConfig;
import com.dalbenia.client.zone.SafeZone;
import com.dalbenia.network.ChatMessage;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.WorldSettings.GameType;

import org.lwjgl.opengl.GL11;

public final class ZoneStatusHud extends Gui {
	/**
	 * Set by loadZones from its third section; when null, getZoneTypeAt uses the first zone that
	 * has a centre.
	 */
	private static BlockPos zoneCenter;
	private static ResourceLocation texture = new ResourceLocation("mcb", "gui/status.png");

	public static double money;
	public static int level;
	public static int nextLevel;
	public static int maxMoney;
	public static int points;
	
	/**
	 * Newline-separated lines drawn right-aligned at the top; each line may carry a hex colour
	 * before a separator.
	 */
	public static String message;
	/**
	 * Timestamp in milliseconds until which the alert icon blinks.
	 */
	public static long alertUntil;
	
	public static ArrayList zones = new ArrayList();
	/**
	 * Chunk coordinates stored as x and z with y 0, matched by equality in getZoneTypeAt.
	 */
	public static ArrayList safeChunks = new ArrayList();
	
	/**
	 * Any positive value counts as locked; the value is never compared against the clock.
	 */
	public static long adventureUntil = 0;
	
	public static ArrayList overlays = new ArrayList();
	/**
	 * Number of overlays in the list with a negative id; kept in step by addOverlay and by expiry
	 * removal in the frame drawer.
	 */
	private static int pinnedCount = 0;
	public static HudOverlay activeOverlay;

	public static float lastHealth;
	
	/**
	 * Package-visible so ItemPopup can clear it once it expires.
	 */
	static ItemPopup itemPopup;
	/**
	 * A position beyond this distance on either axis is outback (3); loadZones replaces the
	 * default.
	 */
	public static int spawnRadius = 10000;
	
	/**
	 * Construction draws one frame; nothing is drawn before the client is in game or while there
	 * is no data to show.
	 */
	public ZoneStatusHud(Minecraft mc)
	{
		if(!MCBreakdownClient.inGame){
			return;
		}
		
		if(message == null && money == 0 && level == 0 && zones.isEmpty()){
			return;
		}
		
		GlStateManager.func_179141_d();
		GlStateManager.func_179147_l();
		GL11.glEnable(GL11.GL_BLEND);

		ScaledResolution scaledresolution = new ScaledResolution(mc);
		int width = scaledresolution.func_78326_a();
		int height = scaledresolution.func_78328_b();

		// FLOOR rounding truncates rather than rounds, e.g. 1234.567 shows as "1,234.56".
		DecimalFormat formatter = new DecimalFormat("###,###,##0.00");
		formatter.setRoundingMode(RoundingMode.FLOOR);

		// hudMode bits: 1 hides the info bar, 2 selects compact status, 4 hides the level bar.
		boolean hideLevelBar = (ModConfig.hudMode & 4) != 0;
		mc.field_71446_o.func_110577_a(texture);
		
		if(!hideLevelBar){
			func_146110_a(width - 31, 1, 270, 21, 30, 32, 300, 72);
		}
		
		boolean hideInfoBar = (ModConfig.hudMode & 1) != 0;
		
		// The status bar gives way to pinned overlays and to an active overlay.
		if(pinnedCount <= 0 && activeOverlay == null && !hideInfoBar){
			this.drawFullStatus(formatter, width, height, 300, 72);
		}

		if(message != null)
		{
			int y = 0;
			for (String line: message.split("\n"))
            {
            	int color = 0xFFFFFF; // white
            	// optional hex colour prefix before the separator
            	if(line.contains("Â§")){
        			color = Integer.parseInt(line.split("Â§")[0], 16);
        			line = line.split("Â§")[1];
            	}
            	// Shifts lines left by 30 to clear the level bar when it is shown.
            	int x = hideLevelBar ? 0 : 30;
				// Lines are right-aligned, 9 pixels apart, with alpha 123 ORed into the top byte.
				mc.field_71466_p.func_175063_a(line, width - mc.field_71466_p.func_78256_a(line) - 2 - x, 2 + y * 9, color | (123<<24));
            	y++;
            }
		}

		if(pinnedCount <= 0 && activeOverlay == null && alertUntil > System.currentTimeMillis()){
			// Blinks: visible for the first 500 ms of every second.
			if(System.currentTimeMillis() % 1000 < 500){
				mc.field_71446_o.func_110577_a(texture);
				func_146110_a(width - 27, height - 63, 45, 28, 25, 25, 300, 72);
			}
		}
		
		// Waits one second after connecting and stays hidden while a ModScreen is open.
		if(ClientEventHandler.connectTime < System.currentTimeMillis() - 1000 && !(mc.field_71462_r instanceof ModScreen)){
			boolean adventure = ZoneStatusHud.isAdventureLocked();
			mc.field_71446_o.func_110577_a(texture);
			// Tints the icon red while adventure-locked and yellow otherwise.
			GL11.glColor3f(1.0F, adventure ? 0 : 1f, 0.0F);
			func_146110_a(width - 27, height - 90, 70, 28, 15, 18, 300, 72);
			
			if(adventure){
				// Seconds since connecting, shown with two decimals.
				float time = (System.currentTimeMillis() - ClientEventHandler.connectTime) / 1000.0F;
				DecimalFormat df = new DecimalFormat("#0.00");
				this.func_73732_a(mc.field_71466_p, df.format(time), width - 27 - 11, height - 90 + 8, 0xFF6666);
			}
			
			// Resets the tint so later drawing is not coloured.
			GL11.glColor3f(1.0F, 1.0F, 1.0F);
		}
		
		if(activeOverlay != null){
			activeOverlay.render(this, width, height);
		}
		
		ChatMessage toRemove = null;
		// At most one expired overlay (the last found) is removed per frame; others go in later
		// frames. An expireTime of 0 never expires.
		for (ChatMessage msg: (ArrayList<ChatMessage>)overlays){
			if(msg.expireTime != 0 && msg.expireTime < System.currentTimeMillis()){
				toRemove = msg;
			}
			else{
				float textScale = msg.scale;
				// Positions below are computed in screen units but applied after scaling; the
				// scale is undone only when it is not 1.
				GL11.glScaled(textScale, textScale, textScale);

				float x = 0;
				float y = 0;
				// anchors: -1 = left/top, 0 = centre, 1 = right/bottom
				switch(msg.anchorX){
				case -1:
					x = msg.offsetX;
					break;
				case 0:
					// Centred example: width 400, offset 0, 100-pixel text at scale 1 gives x =
					// 200 - 50 = 150.
					x = width / 2 + msg.offsetX - mc.field_71466_p.func_78256_a(msg.text) * textScale / 2;
					break;
				case 1:
					x = width - msg.offsetX - mc.field_71466_p.func_78256_a(msg.text) * textScale;
					break;
				}
					
				switch(msg.anchorY){
				case -1:
					y = msg.offsetY;
					break;
				case 0:
					y = height / 2 + msg.offsetY - mc.field_71466_p.field_78288_b * textScale / 2;
					break;
				case 1:
					y = height - msg.offsetY - mc.field_71466_p.field_78288_b * textScale;
					break;
				}
				
				mc.field_71466_p.func_175063_a(msg.text, x, y, msg.color);
				if(msg.scale != 1){
						
					GL11.glScaled(1 / textScale, 1 / textScale, 1 / textScale);
				}
			}
		}
		
		if(toRemove != null){
			if(toRemove.id < 0){
				pinnedCount--;
			}
			overlays.remove(toRemove);
		}

		if(itemPopup != null){
			itemPopup.render(this, width);
		}
		
		// lastZoneType is updated only by the status drawers, so this reflects the last frame that
		// drew the zone name.
		if(lastZoneType == 3){
			Minecraft.func_71410_x().field_71456_v.field_73843_a = 10.0F;
		}
		
		// Restores blend and colour state so other HUD rendering starts from defaults.
		GL11.glDisable(GL11.GL_BLEND);
		GlStateManager.func_179118_c();
		GlStateManager.func_179084_k();
		GlStateManager.func_179131_c(1, 1, 1, 1);
	}
	
	/**
	 * Codes 1 and 5 count as safe; code 6 does not.
	 */
	public static boolean isInSafeZone(){

		int currentZone = getZoneType();
		if(currentZone == 1 || currentZone == 5){
			return true;
		}
		
		return false;
	}
	
	/**
	 * Zero unlocks and any other value locks; speed lag goes to 0 while locked and back to 1 when
	 * unlocked. The game mode switches only between survival and adventure, only when the
	 * controller and player exist and the mod is enabled.
	 */
	public static void setAdventureLock(long time){

		adventureUntil = time;
		ClientOverlays.setSpeedLag(time == 0 ? 1f : 0f, 3);
		
		if(Minecraft.func_71410_x().field_71442_b != null && ModConfig.modEnabled && Minecraft.func_71410_x().field_71439_g != null){
			GameType mode = Minecraft.func_71410_x().field_71442_b.func_178889_l();
			if(time > 0){
				if(mode == GameType.SURVIVAL){
					Minecraft.func_71410_x().field_71442_b.func_78746_a(GameType.ADVENTURE);
				}
			}
			else{
				if(mode == GameType.ADVENTURE){
					Minecraft.func_71410_x().field_71442_b.func_78746_a(GameType.SURVIVAL);
				}
			}
		}
	}
	
	/**
	 * Returns the first zone containing the position, and only in dimension 0; null otherwise.
	 */
	private static SafeZone findZone(BlockPos position, int dim){
		
		for(SafeZone zone: (ArrayList<SafeZone>)zones){
			
			if(dim == 0 && zone.contains(position)){
				return zone;
			}
		}
		
		return null;
	}
	
	/**
	 * Needs both the position lookup and the zone's own entity check to pass.
	 */
	public static boolean isEntityInZone(Entity entity){
		
		SafeZone zone = findZone(entity.func_180425_c(), entity.field_71093_bK);
		if(zone != null && zone.contains(entity)){
			return true;
		}
		
		return false;
	}
	
	/**
	 * Lays out level, money and points from right to left, each offset by the measured widths of
	 * the strings to its right so they never overlap.
	 */
	private void drawFullStatus(NumberFormat formatter, int width, int height, int textureWidth, int textureHeight){
		
		Minecraft mc = Minecraft.func_71410_x();
		
		String sMoney = (formatter.format(money));
		String sLevel = (level + "");
		String sPoints = points + "";
		
		// While the info key is held, money shows "/" plus maxMoney and level shows "-> " plus
		// nextLevel.
		if(isInfoKeyDown()){
			sMoney = "/"+formatter.format(maxMoney);
			sLevel = "-> "+nextLevel;
		}
		
		int moneyLen = mc.field_71466_p.func_78256_a(sMoney);
		int levelLen = mc.field_71466_p.func_78256_a(sLevel);
		int pointLen = mc.field_71466_p.func_78256_a(sPoints);
		
		int compact = ModConfig.hudMode & 2;
		
		if(compact == 2){
			//compact mode
			drawCompactStatus(formatter, width, height);
			return;
		}
		
		// Background strip starts left of all three fields; e.g. width 400 with lengths 24, 6, 6
		// gives x = 400 - 35 - 24 - 6 - 6 - 45 = 284.
		func_146110_a(width - 35 - moneyLen - levelLen - pointLen - 45, height - 20, 0, 53, 300, 19, 300, 72);
		func_146110_a(width - levelLen - 19, height - 18, 30, 38, 15, 15, 300, 72);
		func_146110_a(width - moneyLen - levelLen - 40, height - 18, 15, 38, 15, 15, 300, 72);
		func_146110_a(width - moneyLen - levelLen - pointLen - 61, height - 18, 0, 38, 15, 15, 300, 72);
		
		this.func_73731_b(mc.field_71466_p, sLevel, width - levelLen - 2, height - 14, 0x8C0000);
		this.func_73731_b(mc.field_71466_p, sMoney, width - moneyLen - levelLen - 22, height - 14, 0xF7FF00);
		this.func_73731_b(mc.field_71466_p, sPoints, width - moneyLen - levelLen - pointLen - 43, height - 14, 0xFFFFFF);
		
		int type = getZoneType();
		if(type >= 0){
			String zoneName = "Unknown";
			int color = 0xFFFF00;
			switch(type){
			case 0: zoneName = "Wilderness"; color = 0xFF0000; break;
			case 1: zoneName = "Safezone"; color = 0x01DF01; break;
			case 2: zoneName = "Base"; color = 0xFFFF00; break;
			case 3: zoneName = "Outback"; color = 0x330000; break;
			case 4: zoneName = "Arena"; color = 0x550000; break;
			case 5: zoneName = "Warzone"; color = 0xFF2222; break;
			case 6: zoneName = "Safezone"; 
				// Alternates colour every 5 ticks of the player's tick count.
				color = (Minecraft.func_71410_x().field_71439_g.field_70173_aa % 10 < 5 ? 0x91DF01 : 0x61AFCF00);
				break;
			}
			
			// Compared before lastZoneType is updated, so the warning is sent once on entering
			// outback, not every frame.
			if(type == 3 && lastZoneType != 3){
				Minecraft.func_71410_x().field_71439_g.func_145747_a(new ChatComponentText(EnumChatFormatting.DARK_RED+"Warning: "
						+ EnumChatFormatting.RED+"You are entering the contaminated area!"));
				Minecraft.func_71410_x().field_71439_g.func_145747_a(new ChatComponentText(EnumChatFormatting.YELLOW+"Base building and cultivation is not possible here."));
			}
			
			lastZoneType = type;
			int stringLen = mc.field_71466_p.func_78256_a(zoneName);
			mc.field_71466_p.func_78276_b(zoneName, width - stringLen - 2, height - 32, color);
		}
	}
	
	private static boolean isInfoKeyDown(){
		
		return Minecraft.func_71410_x().field_71474_y.field_74321_H.func_151470_d();
	}
	
	/**
	 * Shared by both status drawers and the frame drawer; starts at 0.
	 */
	private static int lastZoneType;
	
	/**
	 * Text-only variant: prefixed labels, no icons, drawn lower, with its own blink rate and
	 * warning text.
	 */
	private void drawCompactStatus(NumberFormat formatter, int width, int height)
	{
		Minecraft mc = Minecraft.func_71410_x();
		
		String sMoney = "$: "+(formatter.format(money));
		String sLevel = "L: "+(level + "");
		String sPoints = "P: "+(points + "");
		
		if(isInfoKeyDown()){
			sMoney = "/"+formatter.format(maxMoney);
			sLevel = "-> "+nextLevel;
		}
		
		int moneyLen = mc.field_71466_p.func_78256_a(sMoney);
		int levelLen = mc.field_71466_p.func_78256_a(sLevel);
		int pointLen = mc.field_71466_p.func_78256_a(sPoints);
		
		this.func_73731_b(mc.field_71466_p, sLevel, width - levelLen - 2, height - 10, 0x8C0000);
		this.func_73731_b(mc.field_71466_p, sMoney, width - moneyLen - levelLen - 8, height - 10, 0xF7FF00);
		this.func_73731_b(mc.field_71466_p, sPoints, width - moneyLen - levelLen - pointLen - 14, height - 10, 0xFFFFFF);
		
		int type = getZoneType();
		if(type >= 0){
			String zoneName = "Unknown";
			int color = 0xFFFF00;
			switch(type){
			case 0: zoneName = "Wilderness"; color = 0xFF0000; break;
			case 1: zoneName = "Safezone"; color = 0x01DF01; break;
			case 2: zoneName = "Base"; color = 0xFFFF00; break;
			case 3: zoneName = "Outback"; color = 0x330000; break;
			case 4: zoneName = "Arena"; color = 0x550000; break;
			case 5: zoneName = "Warzone"; color = 0xFF2222; break;
			case 6: zoneName = "Safezone"; color = (Minecraft.func_71410_x().field_71439_g.field_70173_aa % 20 < 10 ? 0x41DF01 : 0xFFFF00); break;
			}
			
			if(type == 3 && lastZoneType != 3){
				Minecraft.func_71410_x().field_71439_g.func_145747_a(new ChatComponentText(EnumChatFormatting.RED+"Warning: You are entering the contaminated area! "+EnumChatFormatting.DARK_RED+"Base building is not possible here."));
			}
			
			lastZoneType = type;
			int stringLen = mc.field_71466_p.func_78256_a(zoneName);
			mc.field_71466_p.func_78276_b(zoneName, width - stringLen - 2, height - 25, color);
		}
	}
	
	/**
	 * Returns -1 when there is no client, no player or no zones; callers draw a zone name only for
	 * codes 0 and above.
	 */
	public static int getZoneType()
	{
		if(Minecraft.func_71410_x() == null || Minecraft.func_71410_x().field_71439_g == null || zones.isEmpty()){
			return -1;
		}

		return getZoneTypeAt(Minecraft.func_71410_x().field_71439_g);
	}

	// 0 wilderness, 1 safezone, 2 base, 3 outback, 4 arena, 5 warzone, 6 safezone in a vehicle that is leaving
	private static int getZoneTypeAt(Entity entity){
		
		// Every dimension other than 0 is wilderness.
		if(entity.field_71093_bK != 0){
			return 0;
		}
		
		BlockPos loc = entity.func_180425_c();
		// Arithmetic shift floors toward negative infinity, e.g. x = -17 gives chunk -2.
		BlockPos chunkLoc = new BlockPos(loc.func_177958_n() >> 4, 0, loc.func_177952_p() >> 4);
		
		// For a seated player the zone is found by the player's position; the vehicle inside it
		// gives 1 with a leave counter of 0, otherwise 6, and a vehicle outside gives 5. With no
		// zone it falls through to the checks below.
		if(entity.field_70154_o instanceof EntitySeat){
			SafeZone zone = findZone(loc, entity.field_71093_bK);
			if(zone != null){
				EntityDriveable driveable = ((EntitySeat)entity.field_70154_o).driveable;
				if(zone.contains(driveable)){

					if(driveable.safezoneLeaveCounter == 0){
						return 1;
					}
					
					return 6;
				}
				
				return 5; //safe inelgeble
			}
		}
		else if(isEntityInZone(entity)){
			
			return 1;
		}
		
		// Base chunks are checked before the radius, so a listed chunk past spawnRadius still
		// reads as base.
		if(safeChunks.contains(chunkLoc)){

			return 2;
		}
		else if(Math.abs(loc.func_177958_n()) > spawnRadius || Math.abs(loc.func_177952_p()) > spawnRadius){

			// Beyond 500000 on either axis is arena (4); between spawnRadius and that is outback
			// (3).
			if(Math.abs(loc.func_177958_n()) > 500000 || Math.abs(loc.func_177952_p()) > 500000){
				return 4;
			}
			
			return 3;
		}
		
		BlockPos center = zoneCenter;
		
		if(center == null){
			for(SafeZone zone: (ArrayList<SafeZone>)zones){
				if(zone.getCenter() != null){
					center = zone.getCenter();
					break;
				}
			}
		}
		
		if(center != null){
			BlockPos dist = new BlockPos(loc.func_177958_n() - center.func_177958_n(), 0, loc.func_177952_p() - center.func_177952_p());
			// Squares in float to avoid int overflow at large distances; e.g. offset (200, 300)
			// gives 130000 < 160000, so warzone, while (240, 320) gives exactly 160000 and falls
			// to wilderness.
			float distSq = (float)dist.func_177958_n() * dist.func_177958_n() + (float)dist.func_177952_p() * dist.func_177952_p();
			
			if(distSq < 400 * 400){
				return 5;
			}
		}
		
		return 0;
	}

	
	/**
	 * Sections are separated by "%": spawn radius, zones separated by ";", centre as "x;y;z", and
	 * an optional chunk list "x,z;..." or "n" to clear it. An empty string changes nothing; a
	 * missing section throws.
	 */
	public static void loadZones(String data)
	{
		if(data.equals("")){
			return;
		}

		String[] split = data.split("%");
		
		spawnRadius = Integer.parseInt(split[0]);
		
		zones.clear();
		String[] parts = split[1].split(";");
		for (int j=0; j<parts.length; j++)
		{
			if(parts[j].length() > 0){
				SafeZone zone = new SafeZone();
				zone.parse(parts[j]);
				zones.add(zone);
			}
		}
		
		parts = split[2].split(";");
		// A centre section of 2 characters or fewer leaves the previous zoneCenter in place.
		if(split[2].length() > 2){
			zoneCenter = new BlockPos(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
		}
		
		// String.split drops trailing empty strings, so a data string ending in "%" yields 3
		// sections and keeps the current safe chunks.
		if(split.length != 3)
		{
			if(split[3] == null || split[3].equals("")){
				return;
			}
			
			if(split[3].equals("n")){
				safeChunks.clear();
				return;
			}
			
			safeChunks.clear();
			
			parts = split[3].split(";");
			
			for(int i = 0; i < parts.length; i++){
				
				String[] chunkCoords = parts[i].split(",");
				BlockPos chunk = new BlockPos(Integer.parseInt(chunkCoords[0]), 0, Integer.parseInt(chunkCoords[1]));
				
				safeChunks.add(chunk);
			}
		}
	}
	
	public static void startFlash(int cooldown)
	{
		// Cooldown is in seconds, capped at 300; e.g. 500 becomes 300, so the flash lasts 300000
		// ms.
		cooldown = Math.min(300, cooldown);
		int interval = (1000 * cooldown);
		
		alertUntil = System.currentTimeMillis() + interval;
	}
	
	/**
	 * Id 0 never matches, so such messages are always added. A nonzero id replaces the last
	 * matching overlay, and empty text removes and disposes it instead. A copy is stored, and
	 * pinnedCount follows the negative ids removed and added.
	 */
	public static void addOverlay(ChatMessage message)
	{
		//search for existing
		ChatMessage existing = null;
		if(message.id != 0){
			for(int i = 0; i < overlays.size(); i++){
				if(((ChatMessage)overlays.get(i)).id == message.id){
					existing = ((ChatMessage)overlays.get(i));
				}
			}
		}
		
		if(existing != null){
			//replace if already exists
			overlays.remove(existing);
			if(existing.id < 0){
				pinnedCount--;
			}
			if(message.text.equals("")){
				existing.dispose();
				return;
			}
			
			overlays.add(message.copy());
			if(message.id < 0){
				pinnedCount++;
			}
		}
		else{
			//add new if doesn't exist
			if(!message.text.equals("")){
				overlays.add(message.copy());
			}
			if(message.id < 0 && !message.text.equals("")){
				pinnedCount++;
			}
		}
	}
	
	/**
	 * Passing null clears the active overlay, which lets the status bar and alert flash show
	 * again.
	 */
	public static void setOverlay(HudOverlay overlay){
		
		activeOverlay = null;
		if(overlay != null){
			activeOverlay = overlay;
		}
	}
	
	public static boolean isAdventureLocked()
	{
		if(adventureUntil > 0){
			return true;
		}
		
		return false;
	}

	/**
	 * time is in seconds. A new popup replaces any current one; if building the stack throws, the
	 * trace is printed and the previous popup stays.
	 */
	public static void showItemPopup(Item item, int damage, int time, float scale, String text, int color){

		try{
			ItemStack stack = new ItemStack(item, 1, damage);
			
			itemPopup = new ItemPopup(stack, System.currentTimeMillis() + time * 1000, scale, text, color);
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
}
