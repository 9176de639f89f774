/*
 * Test harness around the host Launcher: folder makes a temp game folder, boot starts the launcher
 * on it while copying standard output into log, and act sends one text command and returns the
 * launcher's String answer. packet and hex turn Java values into message bytes; the other helpers
 * build item stacks, lists, expected output lines and key presses.
 */
package com.dalbenia;

import static org.junit.Assert.assertTrue;

import host.Launcher;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraft.item.Item;
import net.minecraftforge.fml.common.network.ByteBufUtils;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.output.TeeOutputStream;

/**
 * The launcher booted on a temp game folder, and the host actions and packets (built by the README's
 * table) the tests send it. The pom's surefire argLine points the servers' names at this machine.
 */
public final class Game
{
	/** Everything printed since boot, also by the mod's own threads. */
	public static final ByteArrayOutputStream log = new ByteArrayOutputStream();

	/** A temp game folder holding the given files (path, content pairs). */
	public static File folder(String... files) throws IOException
	{
		File game = Files.createTempDirectory("game").toFile();
		// Arguments come in path, content pairs; an odd count makes files[i + 1] throw
		// ArrayIndexOutOfBoundsException.
		for(int i = 0; i < files.length; i += 2)
			write(new File(game, files[i]), files[i + 1]);
		return game;
	}

	public static File boot(String... files) throws IOException
	{
		return boot(folder(files));
	}

	/** Boots on that folder, also the working folder (the updater reads it), as the start command does. */
	public static File boot(File game)
	{
		// Set before booting so any code that reads the working folder sees the game folder.
		System.setProperty("user.dir", game.getAbsolutePath());
		// Console output is kept and also copied into log; autoflush writes each println at once.
		System.setOut(new PrintStream(new TeeOutputStream(System.out, log), true));
		Launcher.boot(game);
		return game;
	}

	/** Joins the server, which switches the mod on. */
	public static void connect()
	{
		act("connect");
		packet(0);
	}

	public static String act(String line)
	{
		return Launcher.act(line);
	}

	public static String packet(int id, Object... fields)
	{
		return act("packet " + id + " " + hex(fields));
	}

	/** Integer int, Short short, Byte byte, Float, Double, Boolean, String (varint length + UTF-8); arrays spread out. */
	public static ByteBuf bytes(Object... fields)
	{
		ByteBuf buf = Unpooled.buffer();
		for(Object f : fields)
		{
			// The boxed type sets the width: Integer 4 bytes, Short 2, Byte 1, Float 4, Double 8,
			// Boolean 1; a bare literal 0 is an Integer, so byte fields need a (byte) cast.
			// Anything else is cast to Object[] and spread recursively, so other types throw
			// ClassCastException. Example: 0.0F, true, 5 makes 9 bytes.
			if(f instanceof Integer) buf.writeInt((Integer) f);
			else if(f instanceof Short) buf.writeShort((Short) f);
			else if(f instanceof Byte) buf.writeByte((Byte) f);
			else if(f instanceof Float) buf.writeFloat((Float) f);
			else if(f instanceof Double) buf.writeDouble((Double) f);
			else if(f instanceof Boolean) buf.writeBoolean((Boolean) f);
			else if(f instanceof String) ByteBufUtils.writeUTF8String(buf, (String) f);
			else buf.writeBytes(bytes((Object[]) f));
		}
		return buf;
	}

	public static String hex(Object... fields)
	{
		return ByteBufUtil.hexDump(bytes(fields));
	}

	/** A list of the table: int count, then the strings. */
	public static Object[] list(String... items)
	{
		// list("a", "b") becomes int 2 followed by the array, which bytes spreads into two
		// strings.
		return new Object[] { items.length, items };
	}

	public static int id(String item)
	{
		return Item.func_150891_b(Item.func_111206_d(item));
	}

	/** An item stack of the table: id, count, damage. */
	public static Object[] stack(String item, int count)
	{
		// Short id, byte count and short damage 0: five bytes per stack.
		return new Object[] { (short) id(item), (byte) count, (short) 0 };
	}

	/** What the client sends for a ChatMessagePacket with that text. */
	public static String sent(String command)
	{
		return "[to server] 10 " + hex(command);
	}

	/** Types the digits (and 'a') on the open screen, with their LWJGL key codes. */
	public static void type(String text)
	{
		// Key codes: '0' is 11, '1' to '9' are 2 to 10, so '5' sends 6; any other character sends
		// 30.
		for(char c : text.toCharArray())
			act("key " + (c == '0' ? 11 : c >= '1' && c <= '9' ? c - '0' + 1 : 30) + " " + c);
	}

	public static void assertHas(String printed, String... parts)
	{
		for(String part : parts)
			assertTrue("missing '" + part + "' in:\n" + printed, printed.contains(part));
	}

	public static void write(File file, String text) throws IOException
	{
		FileUtils.writeStringToFile(file, text, StandardCharsets.UTF_8);
	}
}
