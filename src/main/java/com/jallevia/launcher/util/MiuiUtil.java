/*
 * Reads the MIUI version from a system property and reports whether the app may draw over other
 * apps.
 */
package com.jallevia.launcher.util;

import android.content.Context;
import android.os.SystemProperties;
import android.provider.Settings;

public final class MiuiUtil {
    /** The MIUI version from ro.miui.ui.version.name ("V8" gives 8), -1 when absent. */
    public static int getMiuiVersion() {
        // Non-digits are stripped, so an absent property leaves "", parseInt throws, and the
        // result is -1.
        String digits = SystemProperties.get("ro.miui.ui.version.name", "").replaceAll("\\D", "");
        try {
            return Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static boolean checkFloatWindowPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }
}
