/*
 * On each broadcast, decides from the stored schedule whether night mode should be on and writes
 * the enable setting through SettingData. Start and end times are stored as strings of hours and
 * minutes split on a colon, and these are compared with the current time through
 * Launcher.isBigger. Nothing changes when the regular schedule is off or when the stored tag
 * equals today's day of month.
 */
package com.jallevia.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jallevia.launcher.setting.data.SettingData;

import java.util.Calendar;

final class LauncherNightModeReceiver extends BroadcastReceiver {
    final Launcher launcher;

    LauncherNightModeReceiver(Launcher launcher) {
        this.launcher = launcher;
    }

    public final void onReceive(Context context, Intent intent) {
        int dayOfMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        boolean isNightModeEnable = SettingData.getNightModeEnable(this.launcher);
        boolean isNightModeRegularEnable = SettingData.getNightModeRegularEnable(this.launcher);
        int nightModeRegularTag = SettingData.getNightModeRegularTag(this.launcher);
        String nightModeStartTime = SettingData.getNightModeStartTime(context);
        String nightModeEndTime = SettingData.getNightModeEndTime(context);
        // A nonzero tag equal to today's day of month skips the check for the rest of that day. A
        // tag of 0 never matches, because days of the month start at 1.
        if (nightModeRegularTag != 0 && nightModeRegularTag == dayOfMonth) {
            return;
        }
        if (isNightModeRegularEnable) {
            Calendar now = Calendar.getInstance();
            int hour = now.get(Calendar.HOUR_OF_DAY);
            int minute = now.get(Calendar.MINUTE);
            // Each time must contain a colon with digits on both sides: with no colon,
            // startParts[1] throws, and non-digits make parseInt throw.
            String[] startParts = nightModeStartTime.split(":");
            int startHour = Integer.parseInt(startParts[0]);
            int startMinute = Integer.parseInt(startParts[1]);
            String[] endParts = nightModeEndTime.split(":");
            int endHour = Integer.parseInt(endParts[0]);
            int endMinute = Integer.parseInt(endParts[1]);
            boolean shouldEnable;
            // There are three cases, chosen by comparing start against end. An identical start and
            // end means the schedule never turns night mode on.
            if (Launcher.isBigger(startHour, startMinute, endHour, endMinute)) {
                shouldEnable = !Launcher.isBigger(hour, minute, startHour, startMinute)
                        && Launcher.isBigger(hour, minute, endHour, endMinute);
            } else if (startHour == endHour && startMinute == endMinute) {
                shouldEnable = false;
            } else {
                shouldEnable = !(Launcher.isBigger(hour, minute, startHour, startMinute)
                        && !Launcher.isBigger(hour, minute, endHour, endMinute));
            }
            // The setting is written only when it changes: turned off when it should be off but is
            // on, and turned on when it should be on but is off.
            if (!shouldEnable) {
                if (isNightModeEnable) {
                    SettingData.setNightModeEnable(this.launcher, false);
                }
            } else if (shouldEnable != isNightModeEnable) {
                SettingData.setNightModeEnable(this.launcher, true);
            }
        }
    }
}
