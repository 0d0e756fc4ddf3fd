/*
 * When the undo-classify dialog is cancelled, shows a long toast saying the order is now A-Z, but
 * only if the first element of the flag array is true.
 */
package com.jallevia.launcher;

import android.content.DialogInterface;
import android.widget.Toast;

final class LauncherUndoClassifyCancelListener implements DialogInterface.OnCancelListener {
    final Launcher launcher;
    /**
     * A one-element array; LauncherUndoClassifyRunnable sets element 0 to true when it finds no
     * folders, before it cancels the dialog.
     */
    final boolean[] noClassify;

    LauncherUndoClassifyCancelListener(Launcher launcher, boolean[] noClassify) {
        this.launcher = launcher;
        this.noClassify = noClassify;
    }

    public final void onCancel(DialogInterface dialogInterface) {
        if (this.noClassify[0]) {
            Toast.makeText(this.launcher, "Now it's A-Z sort.", Toast.LENGTH_LONG).show();
        }
    }
}
