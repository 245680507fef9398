/*
 * Ends the running app's process outright when called.
 */
package com.syratix.ehliyet;

import android.os.Process;

/**
 * Runs when the user leaves the app from the home screen or a lesson summary.
 */
public final class ExitHandler {

    /** Ends the app's process, so the next start begins afresh. */
    public static void onExit() {
        Process.killProcess(Process.myPid());
    }
}
