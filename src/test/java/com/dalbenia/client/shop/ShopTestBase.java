package com.dalbenia.client.shop;

import static org.junit.Assert.assertTrue;

import com.flansmod.common.FlansMod;
import com.flansmod.common.types.InfoType;

import host.Launcher;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraft.item.Item;
import net.minecraftforge.fml.common.network.ByteBufUtils;

/** The game booted on a temporary folder with a small content pack, connected, the mod switched on. */
abstract class ShopTestBase
{
    static void boot() throws IOException
    {
        File root = Files.createTempDirectory("shop").toFile();
        // The title screen's player count pings game-portal.example, the updater its host by HTTP:
        // both stay on this machine.
        write(new File(root, "hosts"), "127.0.0.1 game-portal.example\n");
        System.setProperty("jdk.net.hosts.file", new File(root, "hosts").getPath());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "9");
        File game = new File(root, "game");
        for (String part : new String[] { "rotaryEngine", "dBattery", "largeElectricEngine", "foundation0", "foundation1", "foundation2" })
            write(new File(game, "Flan/ModernPack/parts/" + part + ".txt"), "ShortName " + part + "\n");
        write(new File(game, "Flan/ModernPack/boxes/modern.txt"), "ShortName modern\nName Modern Weapons\n");
        write(new File(game, "Flan/ModernPack/vehicles/tank.txt"), "ShortName tank\nName Abrams Tank\nHealth core 500\nSeat\nSeat\nSeat\n");
        write(new File(game, "Flan/ModernPack/planes/heli.txt"), "ShortName heli\nName Apache\nMode HELI\nHealth core 300\n");
        write(new File(game, "Flan/ModernPack/planes/jet.txt"), "ShortName jet\nName Raptor\nMode PLANE\nHealth core 250\n");
        write(new File(game, "Flan/WW2Pack/vehicles/panzer.txt"), "ShortName panzer\nName Panzer IV\nHealth core 400\n");
        write(new File(game, "Flan/WW2Pack/planes/flettner.txt"), "ShortName flettner\nName Flettner\nMode HELI\nHealth core 100\n");
        Launcher.boot(game);
        if (InfoType.infoTypes.isEmpty())
            FlansMod.loadContentPacks(game);
        Launcher.act("connect");
        Launcher.act("packet 0");
    }

    static void write(File file, String text) throws IOException
    {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /** Builds a message body: Integer, Short, Byte, Double, Float, Boolean and String values in wire form. */
    static String hex(Object... values)
    {
        ByteBuf buf = Unpooled.buffer();
        for (Object v : values)
        {
            if (v instanceof Integer)
                buf.writeInt((Integer)v);
            else if (v instanceof Short)
                buf.writeShort((Short)v);
            else if (v instanceof Byte)
                buf.writeByte((Byte)v);
            else if (v instanceof Double)
                buf.writeDouble((Double)v);
            else if (v instanceof Float)
                buf.writeFloat((Float)v);
            else if (v instanceof Boolean)
                buf.writeBoolean((Boolean)v);
            else
                ByteBufUtils.writeUTF8String(buf, (String)v);
        }
        StringBuilder s = new StringBuilder();
        while (buf.isReadable())
            s.append(String.format("%02x", buf.readByte()));
        return s.toString();
    }

    /** An item stack as the shop and auction messages carry it: id, count, damage. */
    static Object[] stack(String item, int count)
    {
        return new Object[] { (short)Item.func_150891_b(Item.func_111206_d(item)), (byte)count, (short)0 };
    }

    /** The values in order, with nested arrays (stacks) spread out. */
    static Object[] concat(Object... parts)
    {
        java.util.List<Object> all = new java.util.ArrayList<Object>();
        for (Object p : parts)
            if (p instanceof Object[])
                all.addAll(java.util.Arrays.asList(concat((Object[])p)));
            else
                all.add(p);
        return all.toArray();
    }

    /** What the client sends on the mod's channel for a ChatMessagePacket with that text. */
    static String sent(String command)
    {
        return "[to server] 10 " + hex(command);
    }

    static String act(String line)
    {
        return Launcher.act(line);
    }

    /** Types the digits (and 'a') on the open screen, with their LWJGL key codes. */
    static void type(String text)
    {
        for (char c : text.toCharArray())
            act("key " + (c == '0' ? 11 : c >= '1' && c <= '9' ? c - '0' + 1 : 30) + " " + c);
    }

    static void assertHas(String printed, String... parts)
    {
        for (String part : parts)
            assertTrue("missing '" + part + "' in:\n" + printed, printed.contains(part));
    }
}
