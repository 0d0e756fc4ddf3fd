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
    public final void onNegative(h hVar) {
        Launcher.keepClassifyFolders(this.launcher);
        this.launcher.closeFolder();
        hVar.dismiss();
        super.onNegative(hVar);
    }

    /**
     * Neutral only dismisses and changes nothing else.
     */
    public final void onNeutral(h hVar) {
        hVar.dismiss();
        super.onNeutral(hVar);
    }

    public final void onPositive(h hVar) {
        Launcher.startUndoClassify(this.launcher);
        this.launcher.closeFolder();
        hVar.dismiss();
        super.onPositive(hVar);
    }
}
