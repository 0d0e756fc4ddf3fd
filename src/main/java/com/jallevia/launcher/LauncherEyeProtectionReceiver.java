/*
 * Handles a broadcast that shows the eye protection view, then calls
 * Launcher.removeEyeProtectionView. The view type depends on the device: on that one brand at
 * major version 8 below Nougat MR1 it is a toast-style view from f.a, and elsewhere a manager view
 * from the sidebar view e.a. Only one of the two Launcher fields stays set, because each path
 * nulls the other. When a permission check fails, false is passed to e.a and the method returns
 * early.
 */
package com.jallevia.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.charging.b.c;
import com.launcher.sidebar.utils.e;
import com.launcher.sidebar.view.f;
import com.jallevia.launcher.util.MiuiUtil;

final class LauncherEyeProtectionReceiver extends BroadcastReceiver {
    final Launcher launcher;

    LauncherEyeProtectionReceiver(Launcher launcher) {
        this.launcher = launcher;
    }

    public final void onReceive(Context context, Intent intent) {
        e.a(context);
        // Nothing is shown or hidden unless e.c returns true. Either way, removeEyeProtectionView
        // runs at the end.
        if (e.c(context)) {
            if (TextUtils.equals("Xiaomi", Build.BRAND) && MiuiUtil.getMiuiVersion() == 8 && !Utilities.ATLEAST_NOUGAT_MR1) {
                // The toast-style view is created once and reused on later broadcasts.
                if (this.launcher.mEyeViewToast == null) {
                    this.launcher.mEyeViewToast = f.a(context);
                }
                this.launcher.mManager = null;
                this.launcher.mEyeViewToast.b();
                e.a(context, true);
            } else {
                // Newer versions of that brand need the float window permission. Without it e.a
                // records false and the method returns early, skipping removeEyeProtectionView.
                if (TextUtils.equals("Xiaomi", Build.BRAND) && (MiuiUtil.getMiuiVersion() > 8 || Utilities.ATLEAST_NOUGAT_MR1) && !MiuiUtil.checkFloatWindowPermission(context)) {
                    e.a(context, false);
                    return;
                }
                // On Nougat MR1 and later, c.c must also return true, or the same early return is
                // taken.
                if (Utilities.ATLEAST_NOUGAT_MR1 && !c.c(context)) {
                    e.a(context, false);
                    return;
                }
                // The manager is created lazily and kept in the Launcher, so later broadcasts
                // reuse it.
                if (this.launcher.mManager == null) {
                    this.launcher.mManager = com.launcher.sidebar.view.e.a(context);
                }
                this.launcher.mEyeViewToast = null;
                this.launcher.mManager.c();
            }
        }
        // It is reached when e.c returns false and after either show path, but not after an early
        // return.
        Launcher.removeEyeProtectionView(this.launcher, this.launcher);
    }
}
