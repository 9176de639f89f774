package com.dalbenia.client;

import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import host.Launcher;
import host.updateserver.UpdateServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.output.TeeOutputStream;

/** A game folder, the update server on a folder of its own, the mod booted with the server as its HTTP proxy. */
abstract class UpdaterTestBase
{
    static final File root, game, site;
    static HttpServer server;
    /** Everything printed, also by the updater's threads. */
    static final ByteArrayOutputStream log = new ByteArrayOutputStream();

    static
    {
        try
        {
            root = Files.createTempDirectory("updater").toFile();
            // Before anything resolves a name: the title screen's player count pings game-portal.example,
            // here this machine's port 25565.
            write(new File(root, "hosts"), "127.0.0.1 game-portal.example\n");
            System.setProperty("jdk.net.hosts.file", new File(root, "hosts").getPath());
        }
        catch (IOException e)
        {
            throw new ExceptionInInitializerError(e);
        }
        game = new File(root, "game");
        site = new File(root, "site");
    }

    static void boot() throws Exception
    {
        System.setProperty("user.dir", game.getAbsolutePath());
        server = UpdateServer.start(0, site);
        proxy(server.getAddress().getPort());
        jar(new File(site, "Minecraft_Breakdown_Client-6.0.0.jar"), "mcbClient", "6.0.0");
        jar(new File(site, "Minecraft_Breakdown_Client-6.0.1.jar"), "mcbClient", "6.0.1");
        FileUtils.copyFile(new File(site, "Minecraft_Breakdown_Client-6.0.0.jar"), new File(game, "mods/client.jar"));
        listing("required 6.0.0", "latest 6.0.0");
        System.setOut(new PrintStream(new TeeOutputStream(System.out, log), true));
        Launcher.boot(game);
    }

    static void proxy(int port)
    {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    static void listing(String... lines) throws IOException
    {
        write(new File(site, "updater.txt"), String.join("\n", lines) + "\n");
    }

    static void write(File file, String text) throws IOException
    {
        FileUtils.writeStringToFile(file, text, StandardCharsets.UTF_8);
    }

    /** A mod jar holding only its mcmod.info. */
    static void jar(File file, String modId, String version) throws IOException
    {
        file.getParentFile().mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file)))
        {
            zip.putNextEntry(new ZipEntry("mcmod.info"));
            zip.write(("[\n{\n  \"modid\": \"" + modId + "\",\n  \"version\": \"" + version + "\"\n}\n]\n").getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A new check, as the title screen's re-check starts it; returns the frame drawn once it is over. */
    static String check() throws Exception
    {
        Method create = Updater.class.getDeclaredMethod("createInstance");
        create.setAccessible(true);
        create.invoke(null);
        for (int i = 0; i < 300 && Updater.getInstance().status == UpdateStatus.CHECKING; i++)
            Thread.sleep(100);
        return Launcher.act("frame");
    }

    /** Draws frames until one shows the text. */
    static String frameWith(String text) throws InterruptedException
    {
        for (int i = 0; i < 300; i++)
        {
            String frame = Launcher.act("frame");
            if (frame.contains(text))
                return frame;
            Thread.sleep(100);
        }
        fail("no frame shows " + text);
        return null;
    }

    /** Waits until anything prints the text. */
    static void printed(String text) throws InterruptedException
    {
        for (int i = 0; i < 300 && !log.toString().contains(text); i++)
            Thread.sleep(100);
        if (!log.toString().contains(text))
            fail("nothing printed " + text);
    }

    /** Clicks dx pixels right of where the frame draws the text. */
    static String click(String text, int dx)
    {
        Matcher m = Pattern.compile("\\[text\\] (-?\\d+),(-?\\d+) #\\w+ " + Pattern.quote(text)).matcher(Launcher.act("frame"));
        if (!m.find())
            fail("not drawn: " + text);
        return Launcher.act("click " + (Integer.parseInt(m.group(1)) + dx) + " " + (Integer.parseInt(m.group(2)) + 2));
    }

    /** The status icon sits left of "Update status: ". */
    static String clickIcon()
    {
        return click("Update status: ", -15);
    }
}
