package com.dalbenia.network;

import host.Launcher;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraftforge.fml.common.network.ByteBufUtils;

import org.apache.commons.io.FileUtils;

/** Packets built by the README's table, and a game folder booted with the server's names on this machine. */
public final class Wire
{
	/** Integer int, Short short, Byte byte, Float, Double, Boolean, String (varint length + UTF-8), byte[] as is. */
	public static String hex(Object... fields)
	{
		ByteBuf buf = Unpooled.buffer();
		for(Object f : fields)
		{
			if(f instanceof Integer) buf.writeInt((Integer) f);
			else if(f instanceof Short) buf.writeShort((Short) f);
			else if(f instanceof Byte) buf.writeByte((Byte) f);
			else if(f instanceof Float) buf.writeFloat((Float) f);
			else if(f instanceof Double) buf.writeDouble((Double) f);
			else if(f instanceof Boolean) buf.writeBoolean((Boolean) f);
			else if(f instanceof String) ByteBufUtils.writeUTF8String(buf, (String) f);
			else buf.writeBytes((byte[]) f);
		}
		return ByteBufUtil.hexDump(buf);
	}

	/** A list of the table: int count, then the strings. */
	static byte[] list(String... items)
	{
		ByteBuf buf = Unpooled.buffer();
		buf.writeInt(items.length);
		for(String s : items)
			ByteBufUtils.writeUTF8String(buf, s);
		byte[] bytes = new byte[buf.readableBytes()];
		buf.readBytes(bytes);
		return bytes;
	}

	public static String packet(int id, Object... fields)
	{
		return Launcher.act("packet " + id + " " + hex(fields));
	}

	/** A temp game folder with the given files (path, content pairs), booted; names of the servers resolve here. */
	public static File boot(String... files) throws IOException
	{
		File game = Files.createTempDirectory("network").toFile();
		FileUtils.writeStringToFile(new File(game, "hosts"), "127.0.0.1 game-portal.example dl.updates.example\n", StandardCharsets.UTF_8);
		System.setProperty("jdk.net.hosts.file", new File(game, "hosts").getPath());
		for(int i = 0; i < files.length; i += 2)
			FileUtils.writeStringToFile(new File(game, files[i]), files[i + 1], StandardCharsets.UTF_8);
		Launcher.boot(game);
		return game;
	}
}
