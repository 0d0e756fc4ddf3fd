/*
 * Copies the battery level and charging state from each battery broadcast into fields of the given
 * Launcher, then asks Launcher to redraw its battery view from those fields.
 */
package com.jallevia.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

final class LauncherBatteryReceiver extends BroadcastReceiver {
    final Launcher launcher;

    LauncherBatteryReceiver(Launcher launcher) {
        this.launcher = launcher;
    }

    public final void onReceive(Context context, Intent intent) {
        // A missing level reads as 0. Every status but BATTERY_STATUS_CHARGING counts as not
        // charging.
        this.launcher.levelBattery = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        if(intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0)
                != BatteryManager.BATTERY_STATUS_CHARGING) {
            this.launcher.isBatteryCharging = false;
        }
        else {
            this.launcher.isBatteryCharging = true;
        }

        // This runs only after both fields are written, so the view sees the level and flag from
        // this same broadcast.
        Launcher.updateBatteryView(this.launcher);
    }
}
