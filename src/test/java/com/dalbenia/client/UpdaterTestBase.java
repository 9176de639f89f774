/*
 * Builds a temporary game folder and starts an update server on a separate site folder. JVM HTTP
 * proxy properties route the mod's requests to that server. Helpers write the listing and mod
 * jars, start a fresh check, and poll frames or the log: each poll tries up to 300 times at 100 ms
 * (30 s) before failing. boot must run first, because every helper uses the static game, site and
 * server fields it sets.
 */
package com.dalbenia.client;

import static com.dalbenia.Game.act;
import static com.dalbenia.Game.log;
import static com.dalbenia.Game.write;
import static org.junit.Assert.fail;

import com.dalbenia.Game;
import com.sun.net.httpserver.HttpServer;

import host.updateserver.UpdateServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.FileUtils;

/** A game folder, the update server on a folder of its own, the mod booted with the server as its HTTP proxy. */
abstract class UpdaterTestBase
{
    /**
     * Static and set once by boot, then shared by every test of the subclass.
     */
    static File game, site;
    static HttpServer server;

    static void boot() throws Exception
    {
        game = Game.folder();
        site = Files.createTempDirectory("site").toFile();
        // Port 0 lets the system pick a free port; the chosen port is read back from getAddress
        // for the proxy.
        server = UpdateServer.start(0, site);
        // The proxy is set before Game.boot, so the mod's first check already goes through the
        // update server.
        proxy(server.getAddress().getPort());
        jar(new File(site, "Minecraft_Breakdown_Client-6.0.0.jar"), "mcbClient", "6.0.0");
        jar(new File(site, "Minecraft_Breakdown_Client-6.0.1.jar"), "mcbClient", "6.0.1");
        // The installed client is a byte copy of the 6.0.0 build, so it matches the "required
        // 6.0.0" listing written next.
        FileUtils.copyFile(new File(site, "Minecraft_Breakdown_Client-6.0.0.jar"), new File(game, "mods/client.jar"));
        listing("required 6.0.0", "latest 6.0.0");
        Game.boot(game);
    }

    /**
     * Sets JVM-wide system properties; each call replaces the previous port for every later HTTP
     * connection that honours them.
     */
    static void proxy(int port)
    {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    static void listing(String... lines) throws IOException
    {
        // Every line gets a trailing newline, the last included: ("required 6.0.0", "latest
        // 6.0.0") becomes "required 6.0.0\nlatest 6.0.0\n".
        write(new File(site, "updater.txt"), String.join("\n", lines) + "\n");
    }

    /** A mod jar holding only its mcmod.info. */
    static void jar(File file, String modId, String version) throws IOException
    {
        // Creates missing parent folders, such as site/mods, before the zip is opened.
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
        // createInstance is private, so reflection calls it; afterwards Updater.getInstance
        // returns the new check.
        Method create = Updater.class.getDeclaredMethod("createInstance");
        create.setAccessible(true);
        create.invoke(null);
        // Waits while the status is CHECKING, at most 300 × 100 ms. The frame is drawn even if the
        // check is still running, so the caller's assertion reports it.
        for (int i = 0; i < 300 && Updater.getInstance().status == UpdateStatus.CHECKING; i++)
            Thread.sleep(100);
        return act("frame");
    }

    /** Draws frames until one shows the text. */
    static String frameWith(String text) throws InterruptedException
    {
        for (int i = 0; i < 300; i++)
        {
            String frame = act("frame");
            if (frame.contains(text))
                return frame;
            Thread.sleep(100);
        }
        // fail throws AssertionError, so the null is never returned.
        fail("no frame shows " + text);
        return null;
    }

    /** Waits until anything prints the text. */
    static void printed(String text) throws InterruptedException
    {
        // log keeps everything printed since its last reset, so callers reset it first when the
        // text might already be there.
        for (int i = 0; i < 300 && !log.toString().contains(text); i++)
            Thread.sleep(100);
        if (!log.toString().contains(text))
            fail("nothing printed " + text);
    }

    /** Clicks dx pixels right of where the frame draws the text. */
    static String click(String text, int dx)
    {
        // Frame lines read "[text] x,y #colour text"; only the first match counts. The click lands
        // dx to the right and 2 below: text at 100,50 with dx -15 clicks 85,52.
        Matcher m = Pattern.compile("\\[text\\] (-?\\d+),(-?\\d+) #\\w+ " + Pattern.quote(text)).matcher(act("frame"));
        if (!m.find())
            fail("not drawn: " + text);
        return act("click " + (Integer.parseInt(m.group(1)) + dx) + " " + (Integer.parseInt(m.group(2)) + 2));
    }

    /** The status icon sits left of "Update status: ". */
    static String clickIcon()
    {
        // -15 moves the click left of the label, onto the icon.
        return click("Update status: ", -15);
    }
}
