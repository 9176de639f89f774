/*
 * Holds a shared, unsynchronised map from byte codes to labels, empty until filled.
 */
package com.dalbenia.client.checks;

import java.util.HashMap;
import java.util.Map;

/**
 * Labels of the anti-cheat report by code, filled in preInit: 0 "/mods", 19 "/Flan", 20 "SHA1".
 */
public final class ClientTicker
{
    public static final Map<Byte, String> entries = new HashMap<Byte, String>();
}
