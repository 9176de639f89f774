/*
 * Sleeps for the given seconds on the thread that runs it. It then hands a timeout with the given
 * status to Updater.reportError, unless an interrupt came first.
 */
package com.dalbenia.client;

import java.util.concurrent.TimeoutException;

/**
 * Reports the given status when a check is not over after the given time; interrupting the
 * timer's thread stops it.
 */
final class StatusTimer implements Runnable
{
    private final int seconds;
    private final UpdateStatus status;

    StatusTimer(Updater updater, int seconds, UpdateStatus status)
    {
        this.seconds = seconds;
        this.status = status;
    }

    @Override
    public void run()
    {
        try
        {
            // Long arithmetic: 30 seconds gives 30000 ms with no int overflow.
            Thread.sleep(seconds * 1000L);
        }
        catch (InterruptedException e)
        {
            return;
        }
        Updater.reportError(new TimeoutException("no answer within " + seconds + " seconds"), status);
    }
}
