package com.jallevia.a;

import android.content.Context;
import android.util.Log;

/** Analytics events: with no analytics service here they are logged. */
public final class Analytics {
    private static final String TAG = "Analytics";

    public static void logEvent(Context context, String event) {
        Log.d(TAG, event);
    }

    public static void logEvent(Context context, String event, String value) {
        Log.d(TAG, event + ": " + value);
    }
}
