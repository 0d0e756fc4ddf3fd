/*
 * Waits one second, then calls c.c with the outer runnable's launcher and kills the process. An
 * interrupt during the wait is printed, and the restart still goes ahead.
 */
package com.jallevia.launcher;

import android.os.Process;

import com.b.a.c;

final class LauncherUndoClassifyRestartRunnable implements Runnable {
    final LauncherUndoClassifyRunnable outer;

    LauncherUndoClassifyRestartRunnable(LauncherUndoClassifyRunnable outer) {
        this.outer = outer;
    }

    public final void run() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        c.c(this.outer.launcher);
        Process.killProcess(Process.myPid());
    }
}
