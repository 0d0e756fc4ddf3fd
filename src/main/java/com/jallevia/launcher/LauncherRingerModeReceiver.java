/*
 * Keeps the status bar sound icon in line with the ringer mode each time a broadcast arrives.
 */
package com.jallevia.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;

final class LauncherRingerModeReceiver extends BroadcastReceiver {
    final Launcher launcher;

    LauncherRingerModeReceiver(Launcher launcher) {
        this.launcher = launcher;
    }

    public final void onReceive(Context context, Intent intent) {
        // The sound icon shows for silent and vibrate, hides for normal, and other values leave it
        // as is.
        int ringerMode = ((AudioManager)this.launcher.getApplicationContext()
                .getSystemService(Context.AUDIO_SERVICE)).getRingerMode();
        if(ringerMode != AudioManager.RINGER_MODE_SILENT) {
            if(ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
                this.launcher.statusBarSoundImage.setVisibility(View.VISIBLE);
            }
            else if(ringerMode == AudioManager.RINGER_MODE_NORMAL) {
                this.launcher.statusBarSoundImage.setVisibility(View.GONE);
            }
        }
        else {
            this.launcher.statusBarSoundImage.setVisibility(View.VISIBLE);
        }
    }
}
