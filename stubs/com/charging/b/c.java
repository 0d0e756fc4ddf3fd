// Stand-in for the charging library's permission helper: may the app draw overlays.
package com.charging.b;

import android.content.Context;
import android.provider.Settings;

public class c {
    public static boolean c(Context context) {
        return Settings.canDrawOverlays(context);
    }
}
