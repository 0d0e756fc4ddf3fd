package com.jallevia.launcher;

import com.afollestad.materialdialogs.h;

final class LauncherClassifyPromptCallback extends h.b_2 {
    final Launcher launcher;

    LauncherClassifyPromptCallback(Launcher launcher) {
        this.launcher = launcher;
    }

    /**
     * Negative runs keepClassifyFolders and positive runs startUndoClassify. Each then closes the
     * folder and dismisses before the super call.
     */
    public final void onNegative(h dialog) {
        Launcher.keepClassifyFolders(this.launcher);
        this.launcher.closeFolder();
        dialog.dismiss();
        super.onNegative(dialog);
    }

    /**
     * Neutral only dismisses and changes nothing else.
     */
    public final void onNeutral(h dialog) {
        dialog.dismiss();
        super.onNeutral(dialog);
    }

    public final void onPositive(h dialog) {
        Launcher.startUndoClassify(this.launcher);
        this.launcher.closeFolder();
        dialog.dismiss();
        super.onPositive(dialog);
    }
}
