// Stand-in for the sidebar library's preferences: whether eye protection is on.
package com.launcher.sidebar.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class e {
    private static final String KEY = "eye_protection";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("sidebar_prefs", Context.MODE_PRIVATE);
    }

    /** Prepares the preferences: eye protection starts off. */
    public static void a(Context context) {
        if (!prefs(context).contains(KEY)) {
            a(context, false);
        }
    }

    public static boolean c(Context context) {
        return prefs(context).getBoolean(KEY, false);
    }

    public static void a(Context context, boolean on) {
        prefs(context).edit().putBoolean(KEY, on).apply();
    }
}
