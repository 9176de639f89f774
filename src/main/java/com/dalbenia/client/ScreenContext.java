package com.dalbenia.client;

/**
 * What a TargetedScreen is opened with.
 */
public final class ScreenContext
{
}
