/*
 * Handles the two buttons of the rating dialog. Both close the dialog before passing it to the
 * superclass's handler.
 */
package com.jallevia.launcher;

import android.app.Activity;

import com.afollestad.materialdialogs.h;
import com.liblauncher.a.a_2;
import com.jallevia.launcher.theme.ThemeUtil;

final class RateDialogCallback extends h.b_2 {
    final LauncherSetting launcherSetting;
    final Activity activity;

    RateDialogCallback(LauncherSetting launcherSetting, Activity activity) {
        this.launcherSetting = launcherSetting;
        this.activity = activity;
    }

    public final void onNegative(h dialog) {
        // Stores 8 under key_later_counts before closing; afterwards com.example.b.a_2.a gets the
        // settings screen, the launcher package name and the theme's primary color.
        a_2.a(activity).b(a_2.b(activity), "key_later_counts", 8);
        dialog.dismiss();
        com.example.b.a_2.a(launcherSetting, "com.model.x.launcher", ThemeUtil.getColorPrimary(launcherSetting));
        super.onNegative(dialog);
    }

    public final void onPositive(h dialog) {
        // Calls LauncherSetting.rate with the activity passed in, not with the settings screen.
        LauncherSetting.rate(activity);
        dialog.dismiss();
        super.onPositive(dialog);
    }
}
