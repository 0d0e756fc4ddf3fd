/*
 * Hides the status bar: from Jelly Bean on through the launcher's hideNotificationBar, and below
 * that by switching the window to full screen.
 */
package com.jallevia.launcher;

import android.os.Build;

import com.jallevia.launcher.util.GestureActionUtil;

final class LauncherHideNotificationBarRunnable implements Runnable {
    final Launcher launcher;

    LauncherHideNotificationBarRunnable(Launcher launcher) {
        this.launcher = launcher;
    }

    public final void run() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.launcher.hideNotificationBar();
            return;
        }
        GestureActionUtil.setFullScreen(this.launcher, true);
        // Below Jelly Bean, the status bar clone is shown after the switch only when the
        // launcher's flag asks for it.
        if (this.launcher.isShowStatusBarClone) {
            this.launcher.setStatusBarCloneVisibility(Boolean.valueOf(true));
        }
    }
}
