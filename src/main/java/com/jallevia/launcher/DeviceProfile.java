package com.jallevia.launcher;

import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * The desktop grid and the screen it is laid out on.
 */
public class DeviceProfile {
    public float numColumns = 4;
    public float numRows = 5;
    private final boolean mIsLandscape;
    private final boolean mIsTablet;

    DeviceProfile(Resources res) {
        Configuration config = res.getConfiguration();
        mIsLandscape = config.orientation == Configuration.ORIENTATION_LANDSCAPE;
        mIsTablet = config.smallestScreenWidthDp >= 600;
    }

    /** A phone in landscape puts the hotseat in a vertical bar at the side. */
    public boolean isVerticalBarLayout() {
        return mIsLandscape && !mIsTablet;
    }
}
