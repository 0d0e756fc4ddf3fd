/*
 * When a folder delete animation ends, removes the folder described by the stored FolderInfo from
 * the app drawer content, with no database call here.
 */
package com.jallevia.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class LauncherDrawerFolderDeleteListener extends AnimatorListenerAdapter {
    final Launcher launcher;
    final FolderInfo info;

    LauncherDrawerFolderDeleteListener(Launcher launcher, FolderInfo folderInfo) {
        this.launcher = launcher;
        this.info = folderInfo;
    }

    public final void onAnimationEnd(Animator animator) {
        this.launcher.mAppsCustomizeContent.removeFolder(this.info);
    }
}
