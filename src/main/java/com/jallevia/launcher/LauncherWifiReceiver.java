/*
 * On any broadcast that has a non-null action, shows the status bar Wi-Fi image when the Wi-Fi
 * network reports connected and hides it otherwise.
 */
package com.jallevia.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

final class LauncherWifiReceiver extends BroadcastReceiver {
    final Launcher launcher;

    LauncherWifiReceiver(Launcher launcher) {
        this.launcher = launcher;
    }

    public final void onReceive(Context context, Intent intent) {
        // A null intent or a null action returns before the connectivity lookup, leaving the icon
        // as it was.
        if(intent == null) {
            return;
        }

        if(intent.getAction() == null) {
            return;
        }

        // Any exception, including a null NetworkInfo, is swallowed and leaves the icon unchanged.
        try {
            if(((ConnectivityManager)this.launcher.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()) {
                this.launcher.statusBarWifiImage.setVisibility(View.VISIBLE);
            }
            else {
                // Uses GONE rather than INVISIBLE, so the hidden image takes no space in the
                // status bar layout.
                this.launcher.statusBarWifiImage.setVisibility(View.GONE);
            }
        }
        catch(Exception e) {
        }
    }
}
