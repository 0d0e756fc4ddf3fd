// Stand-in for the sidebar library's eye-protection overlay: a translucent amber full-screen
// view added through the WindowManager.
package com.launcher.sidebar.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

public class e {
    private final WindowManager mWindowManager;
    private final WindowManager.LayoutParams mParams;
    private final View mView;
    private boolean mAdded;

    e(Context context, int type) {
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, type,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
        mView = new View(context);
        mView.setBackgroundColor(0x55FFA000);
    }

    public static e a(Context context) {
        return new e(context, Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE);
    }

    /** Adds the overlay unless it is shown. */
    public void c() {
        if (!mAdded) {
            mWindowManager.addView(mView, mParams);
            mAdded = true;
        }
    }

    /** Removes the overlay if it is shown. */
    public void d() {
        if (mAdded) {
            mWindowManager.removeView(mView);
            mAdded = false;
        }
    }
}
