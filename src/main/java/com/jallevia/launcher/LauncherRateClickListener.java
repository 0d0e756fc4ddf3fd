/*
 * Handles a click on the rate prompt: opens the stored link through AppUtil.gotoGooglePlayByUrl,
 * then calls c() on the dialog it was built with.
 */
package com.jallevia.launcher;

import android.app.Activity;
import android.view.View;

import com.charging.c.d;
import com.jallevia.launcher.util.AppUtil;

final class LauncherRateClickListener implements View.OnClickListener {
    final Activity activity;
    final d dialog;
    final String targetLink;

    /**
     * The arguments come in the order activity, link, dialog, which differs from the field order.
     */
    LauncherRateClickListener(Activity activity, String targetLink, d dialog) {
        this.activity = activity;
        this.targetLink = targetLink;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        AppUtil.gotoGooglePlayByUrl(this.activity, this.targetLink);
        this.dialog.c();
    }
}
