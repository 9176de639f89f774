/*
 * Splits the listing name on slashes into a directory, an optional mod id and a file name, and
 * keeps the checksum.
 */
package com.dalbenia.client;

/**
 * A file of the update server's listing, named "directory/[modid/]file".
 */
final class UpdateFile
{
    final String directory;
    /** The mod id for files in "mods", null when the name has none. */
    final String modId;
    final String fileName;
    final String checksum;

    UpdateFile(Updater updater, String name, String checksum)
    {
        String[] parts = name.split("/");
        this.directory = parts[0];
        // mods/abc/x.jar gives the mod id abc; mods/x.jar gives null.
        this.modId = parts.length > 2 ? parts[1] : null;
        this.fileName = parts[parts.length - 1];
        this.checksum = checksum;
    }
}
