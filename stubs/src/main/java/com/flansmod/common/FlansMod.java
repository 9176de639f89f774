// Replaces FlansMod's main class (com.flansmod.common.FlansMod): its own items and the content pack loader.
package com.flansmod.common;

import com.flansmod.common.driveables.DriveableType;
import com.flansmod.common.driveables.ItemPlane;
import com.flansmod.common.driveables.ItemVehicle;
import com.flansmod.common.driveables.PlaneType;
import com.flansmod.common.driveables.VehicleType;
import com.flansmod.common.guns.ItemGun;
import com.flansmod.common.guns.ShootableType;
import com.flansmod.common.guns.boxes.BlockGunBox;
import com.flansmod.common.guns.boxes.GunBoxType;
import com.flansmod.common.parts.PartType;
import com.flansmod.common.types.InfoType;
import com.flansmod.common.types.TypedItem;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.ResourceLocation;

/*
 * Content packs: the game folder's Flan/<pack>/<kind>/*.txt, one type per file, one "Key Value" line
 * each (blank lines and "//" lines skipped). Kinds load in this order over all packs, so a type can
 * name the types of the kinds before it: parts, bullets, guns, boxes, vehicles, planes.
 * Every type: ShortName <id>, Name <shown name>; it gets the item (boxes: the block) "flansmod:<ShortName>".
 * Vehicles and planes: Health <part> <n> (part "core" is required), Seat [gun ShortName] (one line
 * per seat), Weapon <SHELL|MISSILE|GUN|BOMB|MINE|NONE> <name> [bullet ShortNames...], Stealth true,
 * HasRadar true, NumFlareSlots <n>. Planes also: Mode <PLANE|VTOL|HELI>.
 */
public class FlansMod
{
	private static final String[] KINDS = { "parts", "bullets", "guns", "boxes", "vehicles", "planes" };
	private static int nextItemId = 4096, nextBlockId = 3000;

	/** How vehicles are drawn, set by the server's settings. */
	public static int ENTITY_RENDER_MODE;
	public static Item flag = registerItem("flag", new Item().func_77655_b("flag"));
	public static Block spawner = registerBlock("spawner", new Block(Material.field_151573_f));

	/** Loads every content pack of the game folder; the host calls it once at start, before the mods. */
	public static void loadContentPacks(File gameDir)
	{
		File[] packs = new File(gameDir, "Flan").listFiles(File::isDirectory);
		if(packs == null)
			return;
		Arrays.sort(packs);
		for(String kind : KINDS)
			for(File pack : packs)
			{
				File[] files = new File(pack, kind).listFiles((dir, name) -> name.endsWith(".txt"));
				if(files == null)
					continue;
				Arrays.sort(files);
				for(File file : files)
				{
					try
					{
						load(kind, pack.getName(), file);
					}
					catch(IOException | RuntimeException e)
					{
						System.out.println("Failed to read content pack file " + file + ": " + e);
					}
				}
			}
	}

	private static void load(String kind, String pack, File file) throws IOException
	{
		InfoType type = kind.equals("parts") ? new PartType() : kind.equals("bullets") ? new ShootableType() : kind.equals("boxes") ? new GunBoxType()
			: kind.equals("vehicles") ? new VehicleType() : kind.equals("planes") ? new PlaneType() : new InfoType();
		type.contentPack = pack;
		for(String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8))
		{
			line = line.trim();
			if(line.isEmpty() || line.startsWith("//"))
				continue;
			String[] keyValue = line.split("\\s+", 2);
			type.read(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
		}
		if(type.shortName == null)
			throw new IllegalArgumentException("no ShortName");
		if(type.name == null)
			type.name = type.shortName;
		InfoType.infoTypes.put(type.shortName, type);
		if(type instanceof GunBoxType)
		{
			registerBlock(type.shortName, new BlockGunBox());
			return;
		}
		TypedItem item = type instanceof VehicleType ? new ItemVehicle() : type instanceof PlaneType ? new ItemPlane()
			: type instanceof PartType || type instanceof ShootableType ? new TypedItem() : new ItemGun();
		item.type = type;
		type.item = registerItem(type.shortName, item.func_77655_b(type.shortName));
		if(type instanceof DriveableType)
			DriveableType.types.add((DriveableType)type);
	}

	private static Item registerItem(String shortName, Item item)
	{
		Item.field_150901_e.func_177775_a(nextItemId++, new ResourceLocation("flansmod", shortName), item);
		return item;
	}

	/** A block and its item, under one id. */
	private static Block registerBlock(String shortName, Block block)
	{
		ResourceLocation name = new ResourceLocation("flansmod", shortName);
		Block.field_149771_c.func_177775_a(nextBlockId, name, block);
		Item.field_150901_e.func_177775_a(nextBlockId++, name, new ItemBlock(block));
		return block;
	}
}
