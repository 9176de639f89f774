/*
 * Checked exception that carries only its message; nothing else is stored.
 */
package com.dalbenia.client;

/**
 * The mods folder or the client jar in it is missing.
 */
final class ModFileException extends Exception
{
    ModFileException(Updater updater, String message)
    {
        super(message);
    }
}
