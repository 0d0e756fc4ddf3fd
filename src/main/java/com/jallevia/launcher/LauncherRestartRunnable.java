/*
 * Calls c.c with the launcher, then kills this app's own process, so c.c must finish its work
 * before killProcess runs.
 */
package com.jallevia.launcher;

import android.os.Process;

import com.b.a.c;

final class LauncherRestartRunnable implements Runnable {
    final Launcher launcher;

    LauncherRestartRunnable(Launcher launcher) {
        this.launcher = launcher;
    }

    public final void run() {
        c.c(this.launcher);
        Process.killProcess(Process.myPid());
    }
}
