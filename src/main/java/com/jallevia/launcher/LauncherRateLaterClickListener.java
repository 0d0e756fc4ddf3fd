/*
 * Counts a "later" choice by adding one to the static Launcher.laterCount, then calls c() on the
 * dialog.
 */
package com.jallevia.launcher;

import android.view.View;

import com.charging.c.d;

final class LauncherRateLaterClickListener implements View.OnClickListener {
    final d dialog;

    LauncherRateLaterClickListener(d dialog) {
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        Launcher.laterCount = Launcher.laterCount + 1;
        this.dialog.c();
    }
}
