/*
 * Tests Updater's check against the local update server from UpdaterTestBase. Each test rewrites
 * updater.txt, starts a fresh check, and reads the drawn frame or the log. The cases are version
 * ordering, a client jar differing from the required build, listing lines that end the check
 * early, a Minecraft version requirement, OptiFine, failed downloads, and a refused or silent
 * server. Methods run in name order. Tests that change the client jar, site files or proxy port
 * put them back, some in finally, so the next test starts from boot's state.
 */
package com.dalbenia.client;

import static com.dalbenia.Game.assertHas;
import static com.dalbenia.Game.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;

import org.apache.commons.io.FileUtils;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The update check's rules, and its failures. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class UpdaterRulesTest extends UpdaterTestBase
{
    @BeforeClass
    public static void start() throws Exception
    {
        boot();
    }

    @Test
    public void versionsCompareByNumber() throws Exception
    {
        // isVersionOlder is private and static, so it is fetched by reflection and invoked with a
        // null target. Parts compare as numbers: 6.0.9 is older than 6.0.10, although "9" sorts
        // after "10" as text, and equal versions are not older.
        Method older = Updater.class.getDeclaredMethod("isVersionOlder", String.class, String.class);
        older.setAccessible(true);
        assertEquals(true, older.invoke(null, "6.0.9", "6.0.10"));
        assertEquals(true, older.invoke(null, "5.9.9", "6.0.0"));
        assertEquals(false, older.invoke(null, "6.1.0", "6.0.9"));
        assertEquals(false, older.invoke(null, "6.0.0", "6.0.0"));
    }

    @Test
    public void aClientOtherThanTheRequiredOneMustUpdate() throws Exception
    {
        File client = new File(game, "mods/client.jar");
        // The jar's mcmod.info says "6.0.0 changed" rather than matching the 6.0.0 build, so the
        // update is required even though the listing requires and offers only 6.0.0.
        jar(client, "mcbClient", "6.0.0 changed");
        listing("required 6.0.0", "latest 6.0.0");
        try
        {
            assertHas(check(), "#689bfb UPDATE REQUIRED", "You need to download the update to play.");
        }
        finally
        {
            // Copies the 6.0.0 build back into mods, so later checks see a client matching the
            // listing again.
            FileUtils.copyFile(new File(site, "Minecraft_Breakdown_Client-6.0.0.jar"), client);
        }
    }

    @Test
    public void disabledIgnoreAndSkipEndTheCheck() throws Exception
    {
        // Each of these first lines ends the check as up to date, although the listing requires
        // 6.0.1 and the installed client is 6.0.0.
        for (String line : new String[] {"DISABLED", "IGNORE 6.0.0", "SKIP 059815"})
        {
            listing(line, "required 6.0.1", "latest 6.0.1");
            assertHas(check(), "#00cc00 UP TO DATE");
        }
        // IGNORE naming 5.0.0 rather than the installed 6.0.0 does not end the check, so the
        // required update stands.
        listing("IGNORE 5.0.0", "required 6.0.1", "latest 6.0.1");
        assertHas(check(), "UPDATE REQUIRED");
    }

    @Test
    public void anotherMinecraftVersionBlocksJoining() throws Exception
    {
        // An MCV line of 1.8.9 passes. 1.12.2 gives a Minecraft update status, a log line naming
        // the version, and a join button drawn in #808080.
        listing("MCV 1.8.9", "required 6.0.0", "latest 6.0.0");
        assertHas(check(), "UP TO DATE");
        listing("MCV 1.12.2", "required 6.0.0", "latest 6.0.0");
        assertHas(check(), "#ff9900 MINECRAFT UPDATE REQUIRED");
        printed("You will need to update your Minecraft version to 1.12.2");
        frameWith("#808080 JOIN SERVER");
    }

    @Test
    public void optifineIsOfferedThenDownloaded() throws Exception
    {
        // The OptiFine file named in the listing is offered. Clicking the icon copies it into mods
        // and asks for a restart. The copy is deleted afterwards so later checks do not find it
        // installed.
        write(new File(site, "OptiFine_1.8.9.jar"), "optifine");
        listing("OPTIFINE OptiFine_1.8.9.jar", "required 6.0.0", "latest 6.0.0");
        assertHas(check(), "#9ecc00 INSTALL OPTIFINE");
        clickIcon();
        frameWith("#ff9900 RESTART REQUIRED");
        assertEquals("optifine", FileUtils.readFileToString(new File(game, "mods/OptiFine_1.8.9.jar")));
        new File(game, "mods/OptiFine_1.8.9.jar").delete();
    }

    @Test
    public void aFileMissingOrChangedOnTheServerFailsTheDownload() throws Exception
    {
        // gone.jar is listed when the check runs but deleted before the click, so the download
        // asks for a file the server no longer has.
        jar(new File(site, "mods/gone.jar"), "gonemod", "1");
        listing("required 6.0.0", "latest 6.0.0");
        assertHas(check(), "UPDATE REQUIRED");
        new File(site, "mods/gone.jar").delete();
        clickIcon();
        frameWith("#ff0000 FAILED TO DOWNLOAD");
        printed("java.io.FileNotFoundException: http://dl.updates.example/updater/gone.jar");
        // a new build put on the server after the check no longer matches the listed checksum
        File changed = new File(site, "mods/changed.jar");
        // The checksum comes from the version-1 jar at check time; rewriting it as version 2
        // before the click makes the download reject it.
        jar(changed, "changedmod", "1");
        assertHas(check(), "UPDATE REQUIRED");
        jar(changed, "changedmod", "2");
        clickIcon();
        frameWith("#ff0000 FAILED TO DOWNLOAD");
        printed("java.io.IOException: changed.jar does not match its checksum");
        changed.delete();
    }

    @Test
    public void noServerFailsTheCheck() throws Exception
    {
        // Binding and then closing a free port leaves the proxy pointing at nothing, so the
        // connection is refused. Unlike the missing mods folder in UpdaterJobsTest, this failure
        // offers no Clean button.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        proxy(closed.getLocalPort());
        closed.close();
        try
        {
            String frame = check();
            assertHas(frame, "#ff0000 FAILED TO CHECK");
            assertFalse(frame.contains("Clean /mods"));
            printed("Error connecting to the update server: java.net.ConnectException: Connection refused");
        }
        finally
        {
            // Points the proxy back at the update server, even when an assertion failed, so later
            // tests can reach it.
            proxy(server.getAddress().getPort());
        }
    }

    /** Runs last (by name): the check it starts stays blocked. */
    @Test
    public void zSilentServerTimesOut() throws Exception
    {
        // The socket is never accepted or closed, so the request gets no answer. The check must
        // wait at least 20000 ms before failing, well within check()'s 30 s poll.
        ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        proxy(silent.getLocalPort());
        long start = System.currentTimeMillis();
        assertHas(check(), "#ff0000 FAILED TO CHECK");
        assertTrue(System.currentTimeMillis() - start >= 20000);
        printed("Error connecting to the update server: java.util.concurrent.TimeoutException: no answer within 20 seconds");
    }
}
