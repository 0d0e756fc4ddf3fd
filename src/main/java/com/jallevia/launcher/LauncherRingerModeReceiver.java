package com.jallevia.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

final class LauncherRingerModeReceiver extends BroadcastReceiver {
    final Launcher launcher;

    LauncherRingerModeReceiver(Launcher launcher) {
        this.launcher = launcher;
    }

    public final void onReceive(Context context, Intent intent) {
        // Ringer modes: 0 silent, 1 vibrate, 2 normal. The sound icon shows for silent and
        // vibrate, hides for normal, and other values leave it as is.
        int ringerMode = ((AudioManager)this.launcher.getApplicationContext().getSystemService("audio")).getRingerMode();
        if(ringerMode != 0) {
            if(ringerMode == 1) {
                this.launcher.statusBarSoundImage.setVisibility(0);
            }
            else if(ringerMode == 2) {
                this.launcher.statusBarSoundImage.setVisibility(8);
            }
        }
        else {
            this.launcher.statusBarSoundImage.setVisibility(0);
        }
    }
}
