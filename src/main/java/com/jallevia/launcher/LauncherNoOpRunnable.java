/*
 * A Runnable whose run does nothing; the stored Launcher is never read.
 */
package com.jallevia.launcher;

final class LauncherNoOpRunnable implements Runnable {
    final Launcher launcher;

    LauncherNoOpRunnable(Launcher launcher) {
        this.launcher = launcher;
    }

    public final void run() {
    }
}
