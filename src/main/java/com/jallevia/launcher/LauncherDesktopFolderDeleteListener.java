/*
 * When a folder delete animation ends, takes the folder icon off its workspace cell layout and
 * deletes the folder's contents from the database.
 */
package com.jallevia.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class LauncherDesktopFolderDeleteListener extends AnimatorListenerAdapter {
    final Launcher launcher;
    final FolderIcon folderIcon;
    final FolderInfo info;

    LauncherDesktopFolderDeleteListener(Launcher launcher, FolderIcon folderIcon, FolderInfo folderInfo) {
        this.launcher = launcher;
        this.folderIcon = folderIcon;
        this.info = folderInfo;
    }

    public final void onAnimationEnd(Animator animator) {
        // The cell layout is looked up from the icon when the animation ends, not stored when the
        // listener is built.
        this.launcher.mWorkspace.getParentCellLayoutForView(this.folderIcon).removeView(this.folderIcon);
        LauncherModel.deleteFolderContentsFromDatabase(this.launcher, this.info);
    }
}
