/*
 * Checks the installed client mod and the listed files against an update server, then downloads
 * replacements and passes installation to an external updater.jar. getInstance creates and starts
 * a single Updater thread whose run calls checkForUpdates. That method parses the server reply
 * into versions, checksums, news and file entries, hashes local jars, and sets status and a timed
 * popup. drawStatus and handleClick compute the same layout, so the icon drawn by one matches the
 * hit box tested by the other. A click starts DownloadTask, which needs outdatedFiles and
 * serverFiles from a finished check and ends in installUpdate exiting the game.
 */
package com.dalbenia.client;

import com.google.common.base.Charsets;
import com.google.common.io.Files;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import com.dalbenia.client.shop.MainMenuScreen2;

import lombok.SneakyThrows;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraftforge.fml.common.FMLCommonHandler;

import org.apache.commons.io.FileUtils;

/**
 * Extends Thread so the network check runs off the caller. Per-check state lives in the instance,
 * while the popup, news and busy fields are static and shared by every instance, including one
 * made by a re-check.
 */
public final class Updater extends Thread
{
    /**
     * Single instance of the Updater class.
     */
    private static Updater instance;

    /**
     * The game directory.
     */
    final static String gameDir = System.getProperty("user.dir");

    /**
     * Set while an update is required, being downloaded or installed, or a restart is needed.
     */
    public static boolean busy = false;
    /**
     * The status of the Updater class.
     */
    public UpdateStatus status = UpdateStatus.CHECKING;
    /**
     * The status text describing the action the updater currently performs.
     */
    public String statusText;

    /**
     * List of files to update.
     */
    private ArrayList outdatedFiles;
    /**
     * List of mods that are supposed to be present on the client according to the server.
     */
    private ArrayList serverFiles;

    /**
     * The time until which the popup message is shown.
     */
    private static long popupExpiry;

    /**
     * The news line sent by the update server.
     */
    private static String newsMessage;

    /**
     * A '<!--SKIP ' directive followed by exactly this value disables the check in
     * checkForUpdates.
     */
    private String skipToken = "059815";

    private static void createInstance()
    {
        // The thread starts at once, so the first getInstance call also begins a server check. A
        // later call replaces the instance and starts a fresh check.
        instance = new Updater();
        instance.start();
    }

    /**
     * Sets the status on whatever instance getInstance returns and shows the error for 20 minutes
     * (20 * 60000 = 1,200,000 ms).
     */
    public static void reportError(Exception e, UpdateStatus status)
    {
        String addText = "";
        // Only a host lookup failure gets the hint about the internet connection.
        if (e instanceof UnknownHostException) addText = ". Check your internet connection.";
        Updater.getInstance().status = status;
        // The leading '#' is removed, so '#checking mod a.jar' reads as 'Error checking mod a.jar:
        // ...'.
        String statusText = Updater.getInstance().statusText.startsWith("#") ? Updater.getInstance().statusText.substring(1) : Updater.getInstance().statusText;
        displayMessage("Error " + statusText + ": " + e.toString() + addText, 20 * 60000);
        e.printStackTrace();
    }

    @Override
    public final void run()
    {
        // The timer gets the failure status and 20 seconds. The finally block interrupts it
        // whether the check returned or threw.
        Thread timerThread = startTimeoutThread(UpdateStatus.FAILED_TO_CHECK, 20);
        try
        {
            checkForUpdates();
        }
        catch (Exception e)
        {
            // Any failure ends up here as FAILED_TO_CHECK with an error popup, including checked
            // exceptions that @SneakyThrows lets escape from checkForUpdates.
            reportError(e, UpdateStatus.FAILED_TO_CHECK);
        }
        finally
        {
            try
            {
                timerThread.interrupt();
            }
            catch (Exception e1)
            {
                // Don't care
            }
        }
        // The thread was built without a Runnable, so this call has nothing further to run.
        super.run();
    }

    private Thread startTimeoutThread(UpdateStatus state, int seconds)
    {
        // The StatusTimer receives this updater, the delay and the status to use, and runs on its
        // own plain thread.
        StatusTimer timer = new StatusTimer(this, seconds, state);
        Thread timerThread = new Thread(timer);
        timerThread.start();
        return timerThread;

    }

    protected final void showMessage(String message)
    {
        // null clears the popup by expiring it rather than by setting empty text; any other
        // message shows for 10 seconds.
        if (message == null)
        {
            popupExpiry = 0;
            return;
        }
        displayMessage(message, 10000);
    }

    /**
     * Set only when the server's game version directive differs from the running game's version.
     */
    String requiredMcVersion = null;

    /**
     * Static so reportError and downloadFiles can post longer-lived popups. Each call overwrites
     * the previous message and its expiry.
     */
    private static void displayMessage(String message, int millis)
    {
        popupMessage = message;
        popupExpiry = System.currentTimeMillis() + millis;
        System.out.println(message);
    }

    @SneakyThrows
    private void checkForUpdates()
    {
        // Matched against '<!--IGNORE ' directives, so the server can switch off checking for this
        // exact version.
        final String updaterVersion = "6.0.0";

        this.status = UpdateStatus.CHECKING;
        showMessage("Checking for updates...");
        setStatusText("connecting to the update server");

        // All four stay null if the reply lacks sections 0 or 1. isVersionOlder then throws on
        // null, and the check ends as FAILED_TO_CHECK.
        String reqVersion = null;
        String reqChecksum = null;
        String updVersion = null;
        String updChecksum = null;

        serverFiles = new ArrayList();
        URL url = null;
        url = new URL("http://dl.updates.example/updater/updater.php");

        // InputStreamReader is given no charset, so the reply is decoded with the platform
        // default.
        BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()));
        setStatusText("retrieving update information from the server");
        String line;
        // section starts at -1, so the first '-' line moves to section 0. Lines before it reach
        // the switch with section -1, and both version and checksum stay unset.
        int section = -1;
        int sectionLine = 0;
        // Sections are separated by lines starting with "-":
        //    - 0: required version, then required checksum
        //    - 1: latest version, then latest checksum
        //    - 3: the news line
        //    - any other: files to check (filename:sha1)
        while ((line = in.readLine()) != null)
        {
            // Directive lines never advance sectionLine, so they may appear anywhere in the reply
            // without shifting the section data.
            if (line.startsWith("<!"))
            {
                // Any of these three skips every version and file check; only the recommended-mod
                // test still decides the final status.
                if (line.startsWith("<!--DISABLED") ||
                        line.startsWith("<!--IGNORE " + updaterVersion) ||
                        line.startsWith("<!--SKIP " + skipToken))
                {
                    System.out.println(line.startsWith("<!--DISABLED") ? "Updater disabled" : "Updater disabled for version " + updaterVersion);
                    if (isOptifineInstalled())
                    {
                        this.status = UpdateStatus.UP_TO_DATE;
                        showMessage(null);
                    }
                    else
                    {
                        this.status = UpdateStatus.INSTALL_OPTIFINE;
                        showMessage("Click to install a recommended mod that fixes bugs and reduces lag!");
                    }
                    return;
                }
                if (line.startsWith("<!--MCV"))
                {
                    // Strips the 8-character '<!--MCV ' prefix and the 3-character '-->' suffix.
                    // Example: '<!--MCV 1.8.9-->' has 16 characters and gives substring(8, 13) =
                    // '1.8.9'.
                    final String mcVersion = line.substring(8, line.length() - 3);
                    // Compared with the running game's version string, ignoring case. On a
                    // mismatch the check stops before any file is hashed.
                    if (!mcVersion.equalsIgnoreCase(Minecraft.func_71410_x().func_175600_c()))
                    {
                        requiredMcVersion = mcVersion;
                        showMessage("You will need to update your Minecraft version to " + mcVersion);
                        this.status = UpdateStatus.MINECRAFT_UPDATE_REQUIRED;
                        return;
                    }
                }
                // Same stripping with a 13-character prefix. The name becomes the jar downloaded
                // into mods, and once it is set the class test in the installed-mod check applies.
                if (line.startsWith("<!--OPTIFINE"))
                    optifineJarName = line.substring(13, line.length() - 3);
                continue;
            }
            // Each '-' line opens the next section and restarts line counting at 0.
            if (line.startsWith("-"))
            {
                section++;
                sectionLine = 0;
                continue;
            }
            // Sections 0 and 1 use only their first two lines; a third line is counted but
            // ignored.
            if (section <= 1)
                switch (sectionLine)
                {
                    // version
                    case 0:
                        if (section == 0)
                            reqVersion = line;
                        else if (section == 1)
                            updVersion = line;
                        break;
                    // checksum
                    case 1:
                        if (section == 0)
                            reqChecksum = line;
                        else if (section == 1)
                            updChecksum = line;
                        break;
                }
            else
            {
                // Section 3 keeps only its last line, because each line overwrites newsMessage.
                if (section == 3)
                    newsMessage = line;
                else
                {
                    // Section 2 and every section after 3 hold 'filename:sha1' pairs. A line
                    // without ':' throws here and ends the check as FAILED_TO_CHECK.
                    String filename = line.split(":")[0];
                    String checksum = line.split(":")[1];
                    serverFiles.add(new UpdateFile(this, filename, checksum));
                }
            }
            sectionLine++;
        }
        in.close();

        setStatusText("#checking Client Mod version and integrity");
        // The running client's version is fixed in code, so only the checksum reflects the jar
        // actually on disk.
        String currVersion = "6.0.0";
        // Throws ModFileException when there is no mods folder or no jar with modid mcbClient,
        // which ends the check as FAILED_TO_CHECK.
        String currChecksum = getClientChecksum();
        setStatusText("#checking required mods and content packs");
        outdatedFiles = findOutdatedFiles(serverFiles);

        // && binds tighter than ||. The client jar is required when its version is below the
        // required one, or when its checksum matches neither the required nor the latest checksum.
        // Example: current 6.0.0, required 6.0.0, and a checksum equal to the required one give
        // false, so the later checks decide.
        if (isVersionOlder(currVersion, reqVersion) || !currChecksum.equalsIgnoreCase(reqChecksum) && !currChecksum.equalsIgnoreCase(updChecksum))
        {
            System.out.println("Current version " + currVersion + ", required version: " + reqVersion);
            System.out.println("Current checksum " + currChecksum + ", required checksum: " + reqChecksum);
            this.status = UpdateStatus.UPDATE_REQUIRED;
            // The replacement client jar is named after the latest version and verified against
            // the latest checksum, even when it was the required checksum that failed to match.
            outdatedFiles.add(new UpdateFile(this, "mods/mcbClient/Minecraft_Breakdown_Client-" + updVersion + ".jar", updChecksum));
            showMessage("You need to download the update to play.");
        }
        else if (!outdatedFiles.isEmpty())
        {
            // The client jar passed, but some listed mods or content packs are missing or differ,
            // and that is also treated as a required update.
            System.out.println(outdatedFiles.size() + " additional mods and content packs available for update:");
            for (UpdateFile outdated : (ArrayList<UpdateFile>) outdatedFiles)
            {
                System.out.println(outdated.directory + ": " + outdated.fileName);
            }
            this.status = UpdateStatus.UPDATE_REQUIRED;
            showMessage("You need to download the update to play.");
        }
        else if (isVersionOlder(currVersion, updVersion) || !currChecksum.equalsIgnoreCase(updChecksum))
        {
            // Reached only when every listed file is present. An older version or a checksum other
            // than the latest makes the update optional; for example, current 6.0.0 against latest
            // 6.0.1 gives UPDATE_AVAILABLE.
            System.out.println("Current version " + currVersion + ", latest version: " + updVersion);
            System.out.println("Current checksum " + currChecksum + ", latest checksum: " + updChecksum);
            this.status = UpdateStatus.UPDATE_AVAILABLE;
            outdatedFiles.add(new UpdateFile(this, "mods/mcbClient/Minecraft_Breakdown_Client-" + updVersion + ".jar", updChecksum));
            showMessage("We recommend you to download the update.");
        }
        else
        {
            System.out.println("Client up to date.");
            // With everything current, the status still depends on the recommended mod: if it is
            // absent, the status button offers to download that jar.
            if (isOptifineInstalled())
            {
                this.status = UpdateStatus.UP_TO_DATE;
                showMessage(null);
            }
            else
            {
                this.status = UpdateStatus.INSTALL_OPTIFINE;
                showMessage("Click to install a recommended mod that fixes bugs and reduces lag!");
            }
        }
    }

    /**
     * Null unless the server sent the directive. While it is null, the presence test reports the
     * mod as installed, so no download is offered.
     */
    private String optifineJarName = null;

    private boolean isOptifineInstalled()
    {
        // Presence is judged by whether a fixed class name loads through Class.forName, not by
        // looking for the jar file.
        if (optifineJarName == null)
            return true;
        try
        {
            Class.forName("optifine.Installer");
            return true;
        }
        catch (ClassNotFoundException e)
        {
            return false;
        }
    }

    /**
     * Looks for each listed file in its directory and returns the files whose checksum could not be found there.
     *
     * @param mods List of files to check.
     */
    private ArrayList findOutdatedFiles(ArrayList mods)
    {
        ArrayList outdated = new ArrayList();
        System.out.println("Checking " + mods.size() + " files");
        for (UpdateFile serverFile : (ArrayList<UpdateFile>) mods)
        {
            System.out.println("Checking file checksums: " + serverFile.fileName);
            try
            {
                // A missing or non-directory target folder marks the entry outdated without
                // hashing anything.
                File runningModDir = new File(gameDir + "/" + serverFile.directory + "/");
                if (!runningModDir.exists() || !runningModDir.isDirectory())
                {
                    outdated.add(serverFile);
                    continue;
                }

                boolean found = false;
                for (File file : runningModDir.listFiles())
                {
                    if (file.isFile())
                    {
                        // In mods the entry is matched by modid. The first jar with that modid
                        // decides alone whether the entry is current, and no later jar is
                        // examined.
                        if (serverFile.directory.equalsIgnoreCase("mods"))
                        {
                            if (hasModId(file, serverFile.modId))
                            {
                                String sha1 = computeSha1(file);
                                found = sha1.equalsIgnoreCase(serverFile.checksum);
                                break;
                            }
                        }
                        else if (serverFile.directory.equalsIgnoreCase("Flan"))
                        {
                            // In Flan any file with the listed checksum counts, so file names in
                            // that folder do not matter.
                            String sha1 = computeSha1(file);
                            if (sha1.equalsIgnoreCase(serverFile.checksum))
                            {
                                System.out.println("Up to date.");
                                found = true;
                                break;
                            }
                        }
                    }
                }
                if (!found)
                {
                    System.out.println(serverFile.fileName + " needs update. Couldn't find needed checksum: " + serverFile.checksum);
                    outdated.add(serverFile);
                }
            }
            catch (Exception ex)
            {
                // An exception while listing, unzipping or hashing marks only this entry outdated,
                // and the loop goes on with the next entry.
                System.out.println(serverFile.fileName + " failed checking, needs update");
                outdated.add(serverFile);
                ex.printStackTrace();
            }
        }
        return outdated;
    }

    /**
     * Compares two versions expressed as strings. returns true if currVersion is older than updVersion
     */
    private static boolean isVersionOlder(String currVersion, String updVersion)
    {
        // Both strings need at least three dot-separated integer parts; fewer parts or a
        // non-number throws. Any parts after the third are ignored.
        final int updMajor = Integer.parseInt(updVersion.split("\\.")[0]);
        final int updMinor = Integer.parseInt(updVersion.split("\\.")[1]);
        final int updRevision = Integer.parseInt(updVersion.split("\\.")[2]);
        final int currMajor = Integer.parseInt(currVersion.split("\\.")[0]);
        final int currMinor = Integer.parseInt(currVersion.split("\\.")[1]);
        final int currRevision = Integer.parseInt(currVersion.split("\\.")[2]);
        // Compares major, then minor, then revision, and equal versions give false. Example: 6.0.9
        // against 6.1.0 has equal majors and minors 0 < 1, so the result is true.
        if (currMajor < updMajor || currMajor == updMajor && currMinor < updMinor || currMajor == updMajor && currMinor == updMinor && currRevision < updRevision)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Returns the SHA1 checksum of the client mod jar in the game dir mods folder.
     */
    private String getClientChecksum() throws ModFileException
    {
        // Only files directly inside mods are examined. The first one whose mcmod.info carries
        // modid mcbClient supplies the checksum, and listFiles order decides between several.
        File runningModDir = new File(gameDir + "/mods/");
        if (!runningModDir.exists() || !runningModDir.isDirectory())
        {
            throw new ModFileException(this, "Could not find the mods directory");
        }
        for (File file : runningModDir.listFiles())
        {
            if (file.isFile() && hasModId(file, "mcbClient"))
            {
                return computeSha1(file);
            }
        }
        throw new ModFileException(this, "Could not find the Breakdown Client.jar file.");
    }

    /**
     * Extracts the mcmod.info file temporarily and checks whether its modid matches the given one.
     */
    @SneakyThrows
    private static boolean hasModId(File zipFile, String checkedModId)
    {
        // Sets the status text on the current instance, so each scanned jar is named in the status
        // line during the check.
        getInstance().setStatusText("#checking mod " + zipFile.getName());
        System.out.println("Checking file " + zipFile.getName());
        // One shared temp path in mods, overwritten for each jar and deleted before the method
        // returns.
        final String tempInfoFile = gameDir + "/mods/tmp.info";

        ZipInputStream zipinputstream = null;
        ZipEntry zipentry = null;
        zipinputstream = new ZipInputStream(new FileInputStream(zipFile.getAbsolutePath()));

        zipentry = zipinputstream.getNextEntry();

        while (zipentry != null)
        {
            // for each entry to be extracted
            if (zipentry.isDirectory() || !zipentry.getName().equals("mcmod.info"))
            {
                // Entries are skipped until mcmod.info at the archive root; an mcmod.info inside a
                // subfolder has a longer entry name and never matches.
                zipinputstream.closeEntry();
                zipentry = zipinputstream.getNextEntry();
                continue;
            }
            // The temp file is overwritten with the bytes of this entry only.
            writeStream(zipinputstream, tempInfoFile);

            String modId = readModId(tempInfoFile);
            zipinputstream.closeEntry();
            // Only the first matching entry is tested: a different modid breaks out instead of
            // searching further, so the result is false.
            if (modId.equalsIgnoreCase(checkedModId))
            {
                zipinputstream.close();
                // delete the temp file
                (new File(tempInfoFile)).delete();
                return true;
            }
            else
            {
                break;
            }
        }
        zipinputstream.close();
        // delete the temp file
        (new File(tempInfoFile)).delete();
        return false;
    }

    /**
     * Writes a zip input stream to a file.
     *
     * @param input Input stream we're getting data from.
     * @param file  File path we're writing to.
     * @throws IOException Thrown if we can't write to that file.
     */
    private static void writeStream(ZipInputStream input, String file) throws IOException
    {
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));

        byte data[] = new byte[4096];
        int count;
        // ZipInputStream returns -1 at the end of the current entry, so the loop stops there and
        // not at the end of the archive.
        while ((count = input.read(data)) != -1)
        {
            bos.write(data, 0, count);
        }
        bos.close();
    }

    /**
     * Reads the modid from an extracted mcmod.info file.
     *
     * @param file path of the extracted file
     * @return the modid, or an empty string if none was found
     */
    @SneakyThrows
    private static String readModId(String file)
    {
        File source = new File(file);
        // Guava reads the whole file as UTF-8 lines; the first line containing 'modid' anywhere
        // decides the result.
        List lines = Files.readLines(source, Charsets.UTF_8);
        for (String line : (List<String>) lines)
        {
            if (line.contains("modid"))
            {
                // Takes the text between the third double quote and the last double quote on the
                // line. Example: '"modid": "mcbClient",' has quotes at 0, 6, 9 and 19, which gives
                // substring(10, 19) = mcbClient.
                return line.substring(line.indexOf("\"", line.indexOf("\"", line.indexOf("\"") + 1) + 1) + 1, line.lastIndexOf("\""));
            }
        }
        return "";
    }

    /**
     * Calculates the SHA1 checksum of the given file.
     */
    @SneakyThrows
    private static String computeSha1(File source)
    {
        // Sets the status text on the current instance, so a long hash is shown in the status line
        // while it runs.
        getInstance().setStatusText("#checking checksum of " + source.getName());
        final StringBuffer sb = new StringBuffer("");

        final MessageDigest md = MessageDigest.getInstance("SHA1");

        // try-with-resources closes the stream even if a read fails.
        try (final FileInputStream fis = new FileInputStream(source))
        {
            final byte[] dataBytes = new byte[1024];
            int nbBytes;

            while ((nbBytes = fis.read(dataBytes)) != -1)
            {
                md.update(dataBytes, 0, nbBytes);
            }
        }

        final byte[] mdBytes = md.digest();

        for (int b = 0; b < mdBytes.length; b++)
        {
            // Adding 0x100 forces three hex digits, and substring(1) drops the leading 1, so each
            // byte gives exactly two lowercase digits. Example: 0x0a becomes 0x10a, then '10a',
            // then '0a'. A SHA-1 digest of 20 bytes gives 40 characters.
            sb.append(Integer.toString((mdBytes[b] & 0xff) + 0x100, 16).substring(1));
        }

        return sb.toString();
    }

    /**
     * Starts updater.jar with the "clean" argument, downloading it first if it is missing, and exits the game.
     */
    public final void installUpdate()
    {
        this.status = UpdateStatus.INSTALLING;
        setStatusText("cleaning folders");
        showMessage("Closing the game to clean folders.");
        try
        {
            // Waits 2 seconds after setting the popup and before launching, on the calling thread,
            // which is the download thread when DownloadTask calls this.
            Thread.sleep(2000);
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
        File jar = new File(gameDir + "/updater.jar");
        try
        {
            // An existing updater.jar is used as it is; only a missing one is fetched.
            if (!jar.exists())
            {
                setStatusText("downloading updater");
                downloadUpdater();
            }
            setStatusText("starting updater.jar");
            System.out.println("Starting updater.jar");
            // The command relies on 'java' being found on the PATH and resolves updater.jar
            // against this process's working directory.
            String[] modCommand = new String[]{"java", "-jar", "updater.jar", "clean"};
            // exec does not wait for the launched process; the game exits right after starting it.
            Runtime.getRuntime().exec(modCommand);

            setStatusText("closing game");
            // If any step above threw, this exit is skipped and the error is reported instead.
            FMLCommonHandler.instance().exitJava(0, true);
        }
        catch (Exception e)
        {
            reportError(e, UpdateStatus.FAILED_TO_INSTALL_UPDATE);
        }
    }

    public final void setStatusText(String text)
    {
        this.statusText = text;
    }

    /**
     * Shared by all instances. It is kept after expiry but drawn only while popupExpiry is in the
     * future.
     */
    private static String popupMessage = "";

    /**
     * Renders the update status, the popup message and the news line.
     */
    public static void drawStatus(MainMenuScreen2 gui, FontRenderer fontRender, int x, int y, int mX, int mY)
    {

        // Calling getInstance here means the first draw creates and starts the checking thread if
        // none exists.
        Updater updater = getInstance();
        String text = "Update status: ";
        // The enum name is shown with spaces for underscores; for example, UPDATE_AVAILABLE is
        // shown as 'UPDATE AVAILABLE'.
        String status = updater.status.name().replaceAll("_", " ");

        int color = 0x00cc00;
        // Texture offset of the button icon, -1 for none
        int icon = -1;

        // Icon 0 marks a status whose click downloads, and 24 marks one whose click checks again.
        // Statuses left at -1 draw no icon, and handleClick ignores clicks on them.
        switch (updater.status)
        {
            case UP_TO_DATE:
                icon = 24;
                break;
            case UPDATE_REQUIRED:
            case UPDATE_AVAILABLE:
                color = 0x689bfb;
                icon = 0;
                break;
            case FAILED_TO_CHECK:
            case FAILED_TO_DOWNLOAD:
            case FAILED_TO_INSTALL_UPDATE:
                icon = 24;
                color = 0xff0000;
                break;
            case CHECKING:
            case DOWNLOADING:
            case INSTALLING:
            case MINECRAFT_UPDATE_REQUIRED:
            case RESTART_REQUIRED:
                color = 0xff9900;
                break;
            case INSTALL_OPTIFINE:
                icon = 0;
                color = 0x9ecc00;
                break;
        }

        // The icon sits left of the label. Example: x = 300, with func_78256_a giving 40 for
        // status and 80 for text, gives 300 - 40 - 2 - 80 - 3 - 24 - 3 = 148. handleClick repeats
        // this formula.
        int iLeft = x - fontRender.func_78256_a(status) - 2 - fontRender.func_78256_a(text) - 3 - 24 - 3;
        int iTop = y - 25 - 10;

        int mOffset = 0;
        // Because both bounds are inclusive, the hover area is 25 by 25. Hovering sets mOffset to
        // 24, which is passed to the icon drawing call after the icon offset.
        if (mX >= iLeft && mX <= iLeft + 24 && mY >= iTop && mY <= iTop + 24)
        {
            mOffset = 24;
        }

        if (icon >= 0)
        {
            Minecraft mc = Minecraft.func_71410_x();
            mc.field_71446_o.func_110577_a(MainMenuScreen2.iconsTexture);
            MainMenuScreen2.func_146110_a(iLeft, iTop, icon, mOffset, 24,
                    24, 500.0F, 450.0F);
        }

        // The label and the status share the row y - 25. The status is drawn in the status colour,
        // while the label is always 0x00ff00.
        gui.func_73731_b(fontRender, text, x - fontRender.func_78256_a(status) - 2 - fontRender.func_78256_a(text) - 3, y - 25, 0x00ff00);
        gui.func_73731_b(fontRender, status, x - fontRender.func_78256_a(status) - 2, y - 25, color);

        if (popupExpiry > System.currentTimeMillis())
        {
            String remaining = popupMessage;
            List lines = new ArrayList<String>();

            // maxToEnd becomes the character limit for each popup line, in steps of 10 and at most
            // 100.
            int maxToEnd = 0;

            String sample = "";
            // Measures growing runs of 'A' against three quarters of x, adding 10 for each run
            // that still fits. Example: if the 40-character run is the first to exceed 3 * x / 4,
            // maxToEnd stays at 30.
            for (int i = 0; i < 10; i++)
            {
                sample += "AAAAAAAAAA";

                if (fontRender.func_78256_a(sample) > 3 * x / 4)
                {
                    break;
                }
                maxToEnd += 10;
            }

            // At most 10 lines are produced; any text left after the tenth cut is not drawn.
            for (int i = 0; i < 10; i++)
            {
                if (remaining.length() <= maxToEnd)
                {
                    lines.add(remaining);
                    break;
                }
                else
                {

                    // A cut at a space is preferred when some space lies after maxToEnd - 10 and
                    // the first space at or after maxToEnd - 15 is fewer than 20 characters in.
                    // Example: maxToEnd 40, with spaces at 28 and 45, gives cutAt 28, and the
                    // space then starts the next line.
                    int cutAt = maxToEnd;
                    int supCutAt = maxToEnd - 10;
                    if (remaining.substring(supCutAt).indexOf(" ") > 0 && remaining.substring(supCutAt - 5).indexOf(" ") < 20)
                    {
                        cutAt = remaining.substring(supCutAt - 5).indexOf(" ") + (supCutAt - 5);
                    }

                    String line = remaining.substring(0, cutAt);
                    remaining = remaining.substring(cutAt);
                    lines.add(line);
                }
            }


            // Drawing starts at the lowest row and moves up 12 per line, so the list is reversed
            // to put the first chunk on top and keep the text reading downward.
            Collections.reverse(lines);

            for (int i2 = 0; i2 < lines.size(); i2++)
            {
                gui.func_73731_b(fontRender, (String) lines.get(i2), x - fontRender.func_78256_a((String) lines.get(i2)) - 2, y - 45 - i2 * 12, color);
            }
        }
        // Statuses where an update is pending, running or waiting for a restart count as busy;
        // UPDATE_AVAILABLE and the failure statuses do not.
        if (updater.status == UpdateStatus.UPDATE_REQUIRED ||
            updater.status == UpdateStatus.MINECRAFT_UPDATE_REQUIRED ||
            updater.status == UpdateStatus.RESTART_REQUIRED ||
            updater.status == UpdateStatus.DOWNLOADING ||
            updater.status == UpdateStatus.INSTALLING)
            busy = true;
        else
            busy = false;
        if (newsMessage != null)
        {
            // labelColor 0 means no prefix. Only '!' and '?' give a positive colour, which also
            // strips the prefix below and draws a label.
            int labelColor = 0x000000;
            if (newsMessage.startsWith("!"))
                labelColor = 0xB40404;
            if (newsMessage.startsWith("?"))
                labelColor = 0x01A9DB;
            String msg = newsMessage;
            if (labelColor > 0)
            {
                msg = msg.substring(1);
            }
            String newsText = msg;
            // The text after the first '%%' is shown, and the part before it is read as a hex
            // colour. Example: 'FFAA00%%Maintenance' draws 'Maintenance' in 0xFFAA00. An
            // unparsable colour leaves the text white.
            if (msg.contains("%%"))
            {
                newsText = msg.split("%%")[1];
            }
            int newsColor = 0xFFFFFF;
            if (msg.contains("%%"))
            {
                try{
                    newsColor = Integer.parseInt(msg.split("%%")[0], 16);
                } catch (Exception e){

                }
            }
            // News is drawn at the fixed height 26 and offset left from x by its func_78256_a
            // value plus 5. Any label is placed 4 further left.
            gui.func_73731_b(fontRender, newsText, x - fontRender.func_78256_a(newsText) - 5, 26, newsColor);
            if (labelColor > 0)
                gui.func_73731_b(fontRender, labelColor == 0xB40404 ? "Important:" : "News:",
                        x - fontRender.func_78256_a(newsText) - 5 - fontRender.func_78256_a(labelColor == 0xB40404 ? "Important:" : "News:") - 4, 26, labelColor);
        }
    }

    public static Updater getInstance()
    {
        // The first caller creates and starts the checking thread; later callers get the same
        // instance until a re-check replaces it.
        if (instance == null)
            createInstance();
        return instance;
    }

    /**
     * Handles a click on the status button.
     */
    public static void handleClick(FontRenderer fontRender, int x, int y, int mX, int mY)
    {

        Updater updater = getInstance();

        String text = "Update status: ";
        String status = updater.status.name().replaceAll("_", " ");
        int icon = -1;

        // Must match drawStatus exactly, or clicks would miss the drawn icon.
        int iLeft = x - fontRender.func_78256_a(status) - 2 - fontRender.func_78256_a(text) - 3 - 24 - 3;
        int iTop = y - 25 - 10;

        if (mX >= iLeft && mX <= iLeft + 24 && mY >= iTop && mY <= iTop + 24)
        {
            // Statuses with no case here, such as CHECKING or DOWNLOADING, leave icon at -1 and do
            // nothing, so a click cannot start a second download while one runs.
            switch (updater.status)
            {
                case UP_TO_DATE:
                    icon = 24;
                    break;
                case UPDATE_REQUIRED:
                case UPDATE_AVAILABLE:
                    icon = 0;
                    break;
                case FAILED_TO_CHECK:
                case FAILED_TO_DOWNLOAD:
                case FAILED_TO_INSTALL_UPDATE:
                    icon = 24;
                    break;
                case INSTALL_OPTIFINE:
                    // Fetches the recommended jar on the calling thread and skips the icon
                    // handling below.
                    updater.downloadOptifine();
                    return;
            }
            // 0 starts the download, 24 checks for updates again
            if (icon == 0)
            {
                updater.startDownload();
            }
            else if (icon == 24)
            {
                // A re-check replaces the singleton with a new thread. The popup and the news
                // survive because they are static.
                createInstance();
                MainMenuScreen2.runBackgroundTask();
            }
        }
    }

    private void downloadOptifine(){
        try{
            // Reached only with status INSTALL_OPTIFINE, which requires the directive, so the jar
            // name is set. The server path uses the same name.
            File optifineJar = new File(gameDir + "/mods/" + optifineJarName);

            String url = "http://dl.updates.example/updater/" + optifineJar.getName();

            downloadFile(optifineJar.getAbsolutePath(), url);

            // A restart is needed before the class test can find the new jar.
            status = UpdateStatus.RESTART_REQUIRED;
            showMessage("Download successful. Please restart the game to finish the installation!");

        }catch (Exception ex){
            // A download failure reuses FAILED_TO_INSTALL_UPDATE, whose icon makes the next click
            // check again.
            reportError(ex, UpdateStatus.FAILED_TO_INSTALL_UPDATE);
        }
    }

    private void startDownload(){
        System.out.println("Starting downloading update...");
        setStatusText("Downloading updates from server");
        // Setting DOWNLOADING before the thread starts makes handleClick ignore further clicks at
        // once.
        status = UpdateStatus.DOWNLOADING;
        showMessage("Downloading files... Please don't close the game.");
        // The result of DownloadTask shows only through the status and the popup.
        new Thread(new DownloadTask(this)).start();
    }

    /**
     * Deletes all files in the "downloading" folder
     */
    @SneakyThrows
    static void cleanDownloads()
    {
        final String downloadFolder = gameDir + "/downloading/";
        File downloadsdir = new File(downloadFolder);
        // Only the contents are removed and the folder itself remains. A missing folder is simply
        // skipped.
        if (downloadsdir.exists() && downloadsdir.isDirectory() && downloadsdir.listFiles() != null)
        {
            for (File f : downloadsdir.listFiles())
            {
                if (f.isDirectory())
                    FileUtils.deleteDirectory(f);
                else
                    f.delete();
            }
        }
    }

    /**
     * Collects the files to remove in the update and writes their paths to the given file.
     *
     * @param deleteFile The file the paths are written to.
     */
    @SneakyThrows
    private void writeDeleteList(File deleteFile)
    {
        // Paths are absolute, one per line; an empty list writes an empty file.
        ArrayList filePaths = new ArrayList();

        setStatusText("#Looking for content packs to remove");
        // CONTENT PACKS
        collectOldContentPacks(filePaths);

        // MODS
        setStatusText("#Looking for mods to remove");
        collectOldMods(filePaths);


        setStatusText("#Writing files to delete");
        // Guava writes the file with the platform default charset and replaces any existing file.
        Files.write(String.join("\n", filePaths), deleteFile, Charset.defaultCharset());

    }

    private void collectOldMods(ArrayList filePaths)
    {
        // Works from outdatedFiles, so it must run after a check. Entries for Flan are left to
        // collectOldContentPacks.
        for (UpdateFile outdated : (ArrayList<UpdateFile>) outdatedFiles)
        {
            if (outdated.directory.equalsIgnoreCase("Flan"))
                continue;
            File runningModDir = new File(gameDir + "/" + outdated.directory + "/");
            // A missing directory is created so that listFiles below does not return null for it.
            if (!runningModDir.exists())
                runningModDir.mkdirs();
            for (File file : runningModDir.listFiles())
            {
                // A jar is listed if its modid matches the outdated entry or the fixed id
                // flansmodapocalypse; that second match is tested again for every outdated entry.
                if (file.isFile())
                    if (hasModId(file, outdated.modId) || hasModId(file, "flansmodapocalypse"))
                    {
                        // Nothing is removed here; only the path goes into the delete list.
                        filePaths.add(file.getAbsolutePath());
                        System.out.println("Deleted old file " + file.getName());
                    }
            }
        }
    }

    private void collectOldContentPacks(ArrayList filePaths)
    {

        File contentDir = new File(gameDir + "/Flan/");
        File removedDir = new File(gameDir + "/Flan/removed/");

        // Both folders are created when missing.
        if (!contentDir.exists())
            contentDir.mkdirs();
        if (!removedDir.exists())
            removedDir.mkdirs();

        // listFiles returns null on an I/O error, and then nothing is listed.
        if (contentDir.listFiles() == null)
            return;
        for (File file : contentDir.listFiles())
        {
            if (file.isFile())
            {
                // A pack is kept when its checksum equals the checksum of any server entry,
                // whatever that entry's directory or name, so a renamed pack with identical
                // content stays.
                String checksum = computeSha1(file);
                boolean available = false;
                for (UpdateFile serverFile : (ArrayList<UpdateFile>) serverFiles)
                {
                    if (serverFile.checksum.equalsIgnoreCase(checksum))
                    {
                        available = true;
                        break;
                    }
                }
                if (!available)
                {
                    filePaths.add(file.getAbsolutePath());
                    System.out.println("Removed old content pack " + file.getName());
                }
            }
        }
    }

    /**
     * Downloads the updater.jar file from the server.
     */
    final void downloadUpdater() throws IOException
    {

        // Saved in the game directory root under the same name the server uses, which is the file
        // installUpdate launches.
        File updaterfile = new File(gameDir + "/updater.jar");

        final String url = "http://dl.updates.example/updater/" + updaterfile.getName();

        downloadFile(updaterfile.getAbsolutePath(), url);
    }

    /**
     * Downloads all updated files from the server.
     */
    protected final void downloadFiles() throws IOException
    {
        final String downloadsFolder = gameDir + "/downloading/";
        // Created if missing. When DownloadTask calls this, cleanDownloads has already emptied the
        // folder.
        new File(downloadsFolder).mkdirs();

        int i = 0;
        for (UpdateFile f : (ArrayList<UpdateFile>) outdatedFiles)
        {
            // Pre-increment makes the first popup read 1/n; each popup lasts 20 minutes unless the
            // next message replaces it.
            displayMessage("Downloading file " + ++i + "/" + outdatedFiles.size(), 20 * 60000);

            // Mirrors the target layout as downloading/<directory>/<fileName>.
            File saveFile = new File(downloadsFolder + f.directory + "/" + f.fileName);


            File saveFileDir = new File(downloadsFolder + f.directory);
            saveFileDir.mkdirs();
            if (saveFile.exists())
            {
                saveFile.delete();
            }

            // The server path uses only fileName, so entries from different directories share one
            // name space on the server.
            final String url = "http://dl.updates.example/updater/" + f.fileName;

            downloadFile(saveFile.getAbsolutePath(), url);
            // A file that does not match the listed checksum is not installed.
            if (!computeSha1(saveFile).equalsIgnoreCase(f.checksum))
                throw new IOException(f.fileName + " does not match its checksum " + f.checksum);
        }
    }

    private void downloadFile(String savePath, String url) throws IOException{
        final int BUFFER_SIZE = 1024;
        // Only the last 30 characters of a long path are shown; a 45-character path, for example,
        // is shown from index 15.
        setStatusText("downloading file " + (savePath.length() > 30 ? savePath.substring(savePath.length() - 30) : savePath));
        System.out.println("Downloading " + savePath + " from " + url);
        BufferedInputStream in = null;
        FileOutputStream fout = null;
        // Both streams are closed in finally even on failure. A partly written file stays on disk,
        // and the exception reaches the caller.
        try
        {
            in = new BufferedInputStream(new URL(url).openStream());
            // FileOutputStream creates or truncates the file, so the parent folder must already
            // exist.
            fout = new FileOutputStream(savePath);

            byte data[] = new byte[BUFFER_SIZE];
            int count;
            while ((count = in.read(data, 0, BUFFER_SIZE)) != -1)
            {
                fout.write(data, 0, count);
            }
        }
        finally
        {
            if (in != null)
            {
                in.close();
            }
            if (fout != null)
            {
                fout.close();
            }
        }
    }

    /**
     * Clears "downloading", downloads the outdated files into it, writes the delete list there
     * and installs the update.
     */
    static final class DownloadTask implements Runnable
    {
        /**
         * The updater whose lists were filled by the check; DownloadTask keeps no other state.
         */
        private final Updater updater;

        DownloadTask(Updater updater)
        {
            this.updater = updater;
        }

        @Override
        public void run()
        {
            // Order matters: the folder is emptied first so stale files do not mix with new ones,
            // and delete.txt comes last so cleanDownloads cannot erase it.
            try
            {
                cleanDownloads();
                updater.downloadFiles();
                updater.writeDeleteList(new File(gameDir + "/downloading/delete.txt"));
            }
            catch (Exception e)
            {
                // Any failure, including a checksum mismatch, stops here with FAILED_TO_DOWNLOAD,
                // and nothing is installed.
                reportError(e, UpdateStatus.FAILED_TO_DOWNLOAD);
                return;
            }
            // Reached only when every download matched its checksum and the delete list was
            // written.
            updater.installUpdate();
        }
    }
}
