/*
 * Turns each GSM signal strength update into one of five signal drawables, stores it in
 * launcher.phoneLevel and shows it on the status bar phone image.
 */
package com.jallevia.launcher;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.model.x.launcher.R;

final class LauncherSignalStrengthListener extends PhoneStateListener {
    final Launcher launcher;

    LauncherSignalStrengthListener(Launcher launcher) {
        this.launcher = launcher;
    }

    public final void onSignalStrengthsChanged(SignalStrength strength) {
        super.onSignalStrengthsChanged(strength);
        int gsmSignalStrength = strength.getGsmSignalStrength();
        // Convert the GSM signal strength to dBm; 99 means unknown and counts as 0, no signal
        int dbm = gsmSignalStrength == 99 ? 0 : gsmSignalStrength * 2 - 113;
        // Example: a reading of 15 gives 15*2-113 = -83 dBm, which is above -84, so four bars. A
        // reading of 14 gives -85, in the -84 to -95 band, so three bars. A reading of 0 gives
        // -113, so one bar.
        if(dbm > -84) {
            this.launcher.phoneLevel = R.drawable.stat_sys_signal_4;
        }
        else if(dbm <= -84 && dbm > -95) {
            this.launcher.phoneLevel = R.drawable.stat_sys_signal_3;
        }
        else if(dbm <= -95 && dbm > -102) {
            this.launcher.phoneLevel = R.drawable.stat_sys_signal_2;
        }
        else if(dbm <= -102) {
            this.launcher.phoneLevel = R.drawable.stat_sys_signal_1;
        }

        // The operator name is fetched on every update, so the override below follows the current
        // network.
        String operatorName = ((TelephonyManager)this.launcher.getSystemService(
                Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
        // With no operator name or an unknown strength, the icon is forced to the zero-signal
        // drawable.
        if(operatorName == null || operatorName.length() == 0 || dbm == 0) {
            this.launcher.phoneLevel = R.drawable.stat_sys_signal_0;
        }

        // The image gets the final value, so the zero-signal override beats the band chosen above.
        this.launcher.statusBarPhoneImage.setImageResource(this.launcher.phoneLevel);
    }
}
