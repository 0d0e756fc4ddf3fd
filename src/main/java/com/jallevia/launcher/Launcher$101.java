package com.jallevia.launcher;

/**
 * Does nothing when run: run() has an empty body, so posting it only uses up a queue slot.
 */
final class Launcher$101 implements Runnable {
    final Launcher launcher;

    Launcher$101(Launcher launcher) {
        this.launcher = launcher;
    }

    public final void run() {
    }
}
