package com.dalbenia.client;

import static com.dalbenia.Game.act;
import static com.dalbenia.Game.assertHas;
import static com.dalbenia.Game.log;
import static com.dalbenia.Game.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

import org.apache.commons.io.FileUtils;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Jobs 2 to 5: the title screen, the update check, the download and install, the clean button. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class UpdaterJobsTest extends UpdaterTestBase
{
    @BeforeClass
    public static void start() throws Exception
    {
        // The game server's answer to the server list ping: 3 of 20 players online.
        final ServerSocket ping = new ServerSocket(25565, 5, InetAddress.getLoopbackAddress());
        Thread answer = new Thread(() -> {
            while (true)
                try (Socket s = ping.accept())
                {
                    new DataInputStream(s.getInputStream()).readShort();
                    String reply = "\u00a71\u000047\u00001.8.9\u0000Game Portal\u00003\u000020";
                    DataOutputStream out = new DataOutputStream(s.getOutputStream());
                    out.write(0xFF);
                    out.writeShort(reply.length());
                    out.writeChars(reply);
                }
                catch (Exception e)
                {
                    return;
                }
        });
        answer.setDaemon(true);
        answer.start();
        boot();
    }

    @Test
    public void job02TitleScreen() throws Exception
    {
        assertHas(act("tick"), "[screen] ConfirmDialog");
        assertHas(act("frame"), "Game Portal Anti Cheat Agreement", " - A hardware identification number\n");
        act("tick 20");
        if (click("Agree and continue", 2).contains("[screen] ConfirmDialog"))
        {
            // the RAM alert of a heap under 1.7 GB
            act("tick 20");
            click("Ignore and play with lag", 2);
        }
        assertHas(FileUtils.readFileToString(new File(game, "config/mcbClient.cfg")), "confirmedAnticheat=true");
        act("click 200 100");
        assertHas(frameWith("#00cc00 UP TO DATE"), "#009933 3/20", "Game Portal Client v6.0.0");
    }

    @Test
    public void job03UpdateCheck() throws Exception
    {
        // up to date after job 2: the icon re-checks
        listing("required 6.0.0", "latest 6.0.1", "news ?Server restart at 20:00");
        clickIcon();
        assertHas(frameWith("UPDATE AVAILABLE"), "#689bfb UPDATE AVAILABLE", "We recommend you to download the update.", "#01a9db News:", "#ffffff Server restart at 20:00");
    }

    @Test
    public void job04DownloadAndInstall() throws Exception
    {
        listing("required 6.0.1", "latest 6.0.1");
        jar(new File(site, "mods/extra.jar"), "extramod", "2");
        jar(new File(game, "mods/extra-old.jar"), "extramod", "1");
        write(new File(site, "Flan/pack.zip"), "pack 2");
        write(new File(game, "Flan/old.zip"), "pack 1");
        write(new File(site, "updater.jar"), "updater");
        assertTrue(check().contains("#689bfb UPDATE REQUIRED"));
        log.reset();
        clickIcon();
        printed("[exit] 0");
        File down = new File(game, "downloading");
        assertTrue(FileUtils.contentEquals(new File(site, "Flan/pack.zip"), new File(down, "Flan/pack.zip")));
        assertTrue(FileUtils.contentEquals(new File(site, "mods/extra.jar"), new File(down, "mods/extra.jar")));
        assertTrue(FileUtils.contentEquals(new File(site, "Minecraft_Breakdown_Client-6.0.1.jar"), new File(down, "mods/Minecraft_Breakdown_Client-6.0.1.jar")));
        assertEquals(new HashSet<>(Arrays.asList(new File(game, "Flan/old.zip").getAbsolutePath(), new File(game, "mods/client.jar").getAbsolutePath(),
                new File(game, "mods/extra-old.jar").getAbsolutePath())), new HashSet<>(Files.readAllLines(new File(down, "delete.txt").toPath())));
        assertTrue(FileUtils.contentEquals(new File(site, "updater.jar"), new File(game, "updater.jar")));
    }

    @Test
    public void job05CleanFolders() throws Exception
    {
        File mods = new File(game, "mods"), away = new File(game, "mods-away");
        assertTrue(mods.renameTo(away));
        try
        {
            assertHas(check(), "#ff0000 FAILED TO CHECK");
            printed("Error checking Client Mod version and integrity: com.dalbenia.client.ModFileException: Could not find the mods directory");
            log.reset();
            click("Clean /mods and /flan folders", 3);
            printed("[exit] 0");
        }
        finally
        {
            away.renameTo(mods);
        }
    }
}
