package com.jallevia.launcher;

/**
 * A view told of each step of the switch between the desktop and the drawer.
 */
public interface LauncherTransitionable {
    void onLauncherTransitionPrepare(Launcher l, boolean animated, boolean toWorkspace);

    void onLauncherTransitionStart$3b1104bf(Launcher l, boolean animated);

    void onLauncherTransitionStep$43f7f9a1(float t);

    void onLauncherTransitionEnd(Launcher l, boolean animated, boolean toWorkspace);
}
