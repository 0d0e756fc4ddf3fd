package com.jallevia.launcher.util;

import android.app.Activity;
import android.view.WindowManager;

public final class GestureActionUtil {
    /** Hides or shows the status bar through the window's full-screen flag. */
    public static void setFullScreen(Activity activity, boolean fullScreen) {
        if (fullScreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
