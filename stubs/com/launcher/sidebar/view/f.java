// Stand-in for the sidebar library's toast-window eye-protection overlay (the same amber view in
// a toast-type window).
package com.launcher.sidebar.view;

import android.content.Context;
import android.view.WindowManager;

public class f extends e {
    f(Context context) {
        super(context, WindowManager.LayoutParams.TYPE_TOAST);
    }

    public static f a(Context context) {
        return new f(context);
    }

    public void b() {
        c();
    }
}
