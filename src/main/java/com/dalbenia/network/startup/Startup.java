/*
 * Builds the anti-cheat file report. The constructor walks two paths taken from
 * ClientTicker.entries once, hashing every file into loadedFiles, and publishes itself as
 * instance. report later copies that text, appends the resource packs loaded at that moment and
 * gzips the result through ClientEventHandler.compressGzip.
 */
package com.dalbenia.network.startup;

import com.dalbenia.client.ClientEventHandler;
import com.dalbenia.client.ModConfig;
import com.dalbenia.client.checks.ClientTicker;
import com.dalbenia.network.Packet2Handler;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.ResourcePackRepository;

import org.apache.commons.io.FileUtils;

/**
 * The anti-cheat report the title screen's agreement describes: one "path:sha1" line for each file
 * in the game folder's mods and content-pack folders (hashed at start, as loaded) and in each
 * loaded resource pack. It answers the server's request (id 2) on id 3, gzipped, and only once the
 * agreement is confirmed.
 */
public class Startup
{
	public static Startup instance;

	private final File gameDir;
	/**
	 * Fixed at construction: files changed after that are still reported with their earlier
	 * hashes.
	 */
	private final String loadedFiles;

	/** A null gameDir is the game's folder. */
	public Startup(File gameDir)
	{
		this.gameDir = gameDir == null ? Minecraft.func_71410_x().field_71412_D : gameDir;
		StringBuilder files = new StringBuilder();
		addFiles(files, ClientTicker.entries.get((byte) 0));
		addFiles(files, ClientTicker.entries.get((byte) 19));
		loadedFiles = files.toString();
		instance = this;
	}

	/** The answer to the server's request, or null before the agreement is confirmed. */
	public Packet2Handler report()
	{
		// Checked on every call, so confirming the agreement later lets the next request get an
		// answer.
		if(!ModConfig.confirmedAnticheat)
			return null;
		// Works on a copy, so loadedFiles stays the same across repeated requests.
		StringBuilder report = new StringBuilder(loadedFiles);
		for(ResourcePackRepository.Entry entry : Minecraft.func_71410_x().func_110438_M().func_110613_c())
		{
			// The pack name is the text before the first ':' of the entry's toString, so a name
			// "pack.zip:x" gives "/resourcepacks/pack.zip".
			addFiles(report, "/resourcepacks/" + entry.toString().split(":")[0]);
		}
		return new Packet2Handler(ClientEventHandler.compressGzip(report.toString()));
	}

	/** Folders are walked in name order; a missing path adds nothing. */
	private void addFiles(StringBuilder report, String path)
	{
		File file = new File(gameDir, path);
		if(file.isDirectory())
		{
			String[] names = file.list();
			// Sorting makes the same folder always produce its lines in the same order.
			Arrays.sort(names);
			for(String name : names)
				addFiles(report, path + "/" + name);
		}
		else if(file.isFile())
		{
			report.append(path).append(':').append(sha1(file)).append('\n');
		}
	}

	private static String sha1(File file)
	{
		try
		{
			// The digest algorithm's name comes from ClientTicker.entries; the whole file is read
			// into memory before hashing.
			byte[] digest = MessageDigest.getInstance(ClientTicker.entries.get((byte) 20)).digest(FileUtils.readFileToByteArray(file));
			// Signum 1 keeps the value positive, and %040x restores leading zero bytes that
			// BigInteger drops: a digest starting 00 0a prints "000a...".
			return String.format("%040x", new BigInteger(1, digest));
		}
		catch(IOException | NoSuchAlgorithmException e)
		{
			// An unreadable file is listed with the error in place of its hash.
			return e.toString();
		}
	}
}
