/*
 * For an existing user, as judged by AppUtil.isOldUser, records the current version and saves a
 * slide time through ChargingVersionService; for anyone else, run does nothing.
 */
package com.jallevia.launcher;

import com.lib.ch.ChargingVersionService;
import com.jallevia.launcher.util.AppUtil;

final class LauncherVersionUpdateRunnable implements Runnable {
    final Launcher launcher;

    LauncherVersionUpdateRunnable(Launcher launcher) {
        this.launcher = launcher;
    }

    public final void run() {
        if (AppUtil.isOldUser(this.launcher)) {
            AppUtil.setCurrentVersion(this.launcher);
            ChargingVersionService.saveChargingFBSlideTime(this.launcher);
        }
    }
}
