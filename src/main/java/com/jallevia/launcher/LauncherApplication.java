/*
 * Keeps the application Context in a static field when the process starts, so static code such as
 * Launcher.isGalaxySTheme can read settings.
 */
package com.jallevia.launcher;

import android.app.Application;
import android.content.Context;

public class LauncherApplication extends Application {
    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
