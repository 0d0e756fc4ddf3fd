/*
 * Process-wide holder of one DynamicGrid. getInstance returns null until init has run, and each
 * call to init replaces the instance with a new one built from the current Resources.
 */
package com.jallevia.launcher;

import android.content.Context;

public class LauncherAppState {
    private static LauncherAppState sInstance;
    private final DynamicGrid mDynamicGrid;

    private LauncherAppState(Context context) {
        mDynamicGrid = new DynamicGrid(context.getResources());
    }

    /** Made once the Launcher starts; null before that. */
    public static LauncherAppState getInstance() {
        return sInstance;
    }

    static LauncherAppState init(Context context) {
        // Launcher.onCreate calls this each time it runs, so a newly created Launcher gets a
        // DeviceProfile built from the configuration at that moment.
        sInstance = new LauncherAppState(context);
        return sInstance;
    }

    public DynamicGrid getDynamicGrid() {
        return mDynamicGrid;
    }
}
