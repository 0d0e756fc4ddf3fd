package com.jallevia.launcher;

import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

public final class Utilities {
    public static final boolean ATLEAST_NOUGAT_MR1 = Build.VERSION.SDK_INT >= 25;
    /** Build flavour flags: this build is neither flavour. */
    public static final boolean IS_CREATIVE_LAUNCHER = false;
    public static final boolean IS_S10_LAUNCHER = false;

    public static int pxFromDp(float size, DisplayMetrics metrics) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, metrics));
    }

    /**
     * Maps coord from root's coordinates into descendant's, undoing each ancestor's position and
     * scroll on the way down.
     */
    public static void mapCoordInSelfToDescendent(View descendant, View root, int[] coord) {
        View v = descendant;
        while (v != root && v != null) {
            coord[0] -= v.getLeft() - v.getScrollX();
            coord[1] -= v.getTop() - v.getScrollY();
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
    }
}
