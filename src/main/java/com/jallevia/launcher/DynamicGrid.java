/*
 * Holds the one DeviceProfile built from the Resources given at construction, and passes
 * dp-to-pixel conversion on to Utilities.
 */
package com.jallevia.launcher;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DynamicGrid {
    private final DeviceProfile mProfile;

    DynamicGrid(Resources res) {
        mProfile = new DeviceProfile(res);
    }

    public DeviceProfile getDeviceProfile() {
        return mProfile;
    }

    public static int pxFromDp(float size, DisplayMetrics metrics) {
        return Utilities.pxFromDp(size, metrics);
    }
}
