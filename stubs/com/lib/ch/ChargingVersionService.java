// Stand-in for the charging-screen library's version service: keeps the time of the last slide.
package com.lib.ch;

import android.content.Context;
import android.preference.PreferenceManager;

public class ChargingVersionService {
    public static final String KEY_FB_SLIDE_TIME = "charging_fb_slide_time";

    public static void saveChargingFBSlideTime(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putLong(KEY_FB_SLIDE_TIME, System.currentTimeMillis()).apply();
    }
}
