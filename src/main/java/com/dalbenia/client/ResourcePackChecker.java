/*
 * Refuses to run with a selected resource pack that supplies files under protected asset paths.
 * For each entry from func_110613_c(), hasIllegalPack maps the name to a file in the resourcepacks
 * folder. scanPackFile then checks a folder pack with hasAssetDir, or an archive with
 * zipContainsDirectory, against four path prefixes, and the first hit stops the scan. On a hit,
 * checkResourcePacks clears field_71446_o and throws.
 */
package com.dalbenia.client;

import java.io.File;
import java.io.FileInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.ResourcePackRepository;

public final class ResourcePackChecker
{
    public static void checkResourcePacks()
    {
        // The RuntimeException is not caught here, so it reaches the caller, such as the reload
        // listener in MCBreakdownClient.
        if(hasIllegalPack())
        {
            Minecraft.func_71410_x().field_71446_o = null; // drop the texture manager before aborting
            throw new RuntimeException("Illegal resourcepack detected. Please remove it in order to play.");
        }
    }

    private static boolean hasIllegalPack()
    {
        for (ResourcePackRepository.Entry entry : Minecraft.func_71410_x().func_110438_M().func_110613_c())
        {
            // Takes the text before the first colon of the entry's string form as the file name,
            // e.g. "pack.zip:x" gives "pack.zip"; a name without a colon is used whole.
            String packName = entry.toString().split(":")[0];
            File dir = new File(Minecraft.func_71410_x().field_71412_D, "resourcepacks");
            File file = new File(dir + "/" + packName);

            if (scanPackFile(file))
            {
                return true;
            }
        }

        return false;
    }

    private static boolean scanPackFile(File file)
    {
        // The trailing slashes matter for archives: a prefix match on "assets/mcb/gui/" does not
        // catch "assets/mcb/guide.png".
        String[] invalidDirs = new String[] { "assets/mcb/gui/", "assets/flansmod/gui/", "assets/flansmod/armor/", "assets/flansmod/effect/" };

        // Any exception while scanning is printed, and the pack is then treated as having no
        // protected paths.
        try
        {
            if(file.isDirectory())
            {
                for (String dir : invalidDirs)
                {
                    if (hasAssetDir(file, dir)) // protected asset folder found
                        return true;
                }
            }
            else
            {
                for (String dir : invalidDirs)
                {
                    if (zipContainsDirectory(file, dir)) // protected asset folder found
                        return true;
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return false;
    }

    private static boolean hasAssetDir(File packDir, String assetDir)
    {
        File assetsDir = new File(packDir, assetDir);

        // A folder counts only if it exists and holds at least one entry; an empty protected
        // folder passes.
        return assetsDir.isDirectory() && assetsDir.listFiles() != null && assetsDir.listFiles().length > 0;
    }

    private static boolean zipContainsDirectory(File zipFile, String directoryName)
    {
        ZipInputStream zipInputStream = null;

        try
        {
            zipInputStream = new ZipInputStream(new FileInputStream(zipFile.getAbsolutePath()));

            // Get the first entry
            for (ZipEntry zipEntry = zipInputStream.getNextEntry(); zipEntry != null; zipEntry = zipInputStream.getNextEntry())
            {
                // Directory entries outside the path also enter this block but fail the inner
                // test.
                if (zipEntry.isDirectory() || zipEntry.getName().startsWith(directoryName))
                {
                    // Matches the directory entry of the path (its name with the trailing slash)
                    // or any entry under it, so files under that path match without such an entry.
                    if(zipEntry.getName().startsWith(directoryName))
                    {
                        zipInputStream.close();
                        return true;
                    }

                    zipInputStream.closeEntry();
                }

                // close entries
                zipInputStream.closeEntry();
            }

            // close the zip stream
            zipInputStream.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            // If the stream never opened, zipInputStream is null here and the resulting
            // NullPointerException is swallowed. Read failures also fall through to return false.
            zipInputStream.close(); // does nothing if already closed
        }
        catch (Exception ex)
        {
            // ignore
        }

        return false;
    }
}
