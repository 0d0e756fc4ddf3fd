/*
 * Asks the launcher to refresh its search bar time when a broadcast arrives; the intent itself is
 * never read.
 */
package com.jallevia.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jallevia.launcher.setting.data.SettingData;

final class LauncherSearchTimeReceiver extends BroadcastReceiver {
    final Launcher launcher;

    LauncherSearchTimeReceiver(Launcher launcher) {
        this.launcher = launcher;
    }

    public final void onReceive(Context context, Intent intent) {
        // Only search bar backgrounds 3 and 4 get the time refreshed. Other values ignore the
        // broadcast.
        if (SettingData.getSearchBarBg(LauncherApplication.getContext()) == 3 || SettingData.getSearchBarBg(LauncherApplication.getContext()) == 4) {
            this.launcher.updateSearchTime();
        }
    }
}
