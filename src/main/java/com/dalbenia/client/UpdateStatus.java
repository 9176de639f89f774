/*
 * The constants' order is part of their meaning. drawStatus and MainMenuScreen2 pick colours,
 * icons and checks by ordinal, so inserting or reordering constants shifts them.
 */
package com.dalbenia.client;

/**
 * The updater's states. Updater.drawStatus shows 0 green with the re-check icon, 1-2 blue with the
 * download icon, 3-5 red with the re-check icon, 6-10 orange, 11 the OptiFine download;
 * MainMenuScreen2 reads the ordinals 3-5.
 */
public enum UpdateStatus
{
    UP_TO_DATE,
    UPDATE_REQUIRED,
    UPDATE_AVAILABLE,
    FAILED_TO_CHECK,
    FAILED_TO_DOWNLOAD,
    FAILED_TO_INSTALL_UPDATE,
    CHECKING,
    DOWNLOADING,
    INSTALLING,
    MINECRAFT_UPDATE_REQUIRED,
    RESTART_REQUIRED,
    INSTALL_OPTIFINE
}
