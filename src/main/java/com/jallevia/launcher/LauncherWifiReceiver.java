package com.jallevia.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

final class LauncherWifiReceiver extends BroadcastReceiver {
    final Launcher launcher;

    LauncherWifiReceiver(Launcher launcher) {
        this.launcher = launcher;
    }

    /**
     * Intents that are null or have no action are ignored.
     */
    public final void onReceive(Context context, Intent intent) {
        if(intent == null) {
            return;
        }

        if(intent.getAction() == null) {
            return;
        }

        // Network type 1 is Wi-Fi. Any exception, including a null NetworkInfo, is swallowed and
        // leaves the icon unchanged.
        try {
            if(((ConnectivityManager)this.launcher.getSystemService("connectivity")).getNetworkInfo(1).isConnected()) {
                // 0 is VISIBLE and 8 is GONE.
                this.launcher.statusBarWifiImage.setVisibility(0);
            }
            else {
                this.launcher.statusBarWifiImage.setVisibility(8);
            }
        }
        catch(Exception e) {
        }
    }
}
