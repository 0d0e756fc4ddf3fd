package com.jallevia.launcher;

import android.view.View;

import com.jallevia.launcher.dialog.MaterialDialog;

final class Launcher$21 implements View.OnClickListener {
    final Launcher launcher;
    final MaterialDialog dialog;

    Launcher$21(Launcher launcher, MaterialDialog materialDialog) {
        this.launcher = launcher;
        this.dialog = materialDialog;
    }

    /**
     * Same steps as the positive button of the other dialog: access$3200, close the folder, then
     * dismiss.
     */
    public final void onClick(View view) {
        Launcher.access$3200(this.launcher);
        this.launcher.closeFolder();
        this.dialog.dismiss();
    }
}
