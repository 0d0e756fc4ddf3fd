package com.jallevia.launcher;

import android.view.View;

import com.jallevia.launcher.dialog.MaterialDialog;

final class LauncherClassifyPromptClickListener implements View.OnClickListener {
    final Launcher launcher;
    final MaterialDialog dialog;

    LauncherClassifyPromptClickListener(Launcher launcher, MaterialDialog materialDialog) {
        this.launcher = launcher;
        this.dialog = materialDialog;
    }

    /**
     * Same steps as the positive button of the other dialog: startUndoClassify, close the folder, then
     * dismiss.
     */
    public final void onClick(View view) {
        Launcher.startUndoClassify(this.launcher);
        this.launcher.closeFolder();
        this.dialog.dismiss();
    }
}
