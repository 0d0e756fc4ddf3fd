/*
 * Starts the one-time pro purchase from a settings preference, or shows the prime_user toast when
 * isCharge is set.
 */
package com.jallevia.launcher;

import android.preference.Preference;
import android.widget.Toast;

import com.model.x.launcher.R;

final class ProPurchaseClickListener implements Preference.OnPreferenceClickListener {
    final LauncherSetting launcherSetting;

    ProPurchaseClickListener(LauncherSetting launcherSetting) {
        this.launcherSetting = launcherSetting;
    }

    public final boolean onPreferenceClick(Preference preference) {
        LauncherSetting.GAOnPreferenceClick(preference);
        if (launcherSetting.isCharge) {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(launcherSetting, R.string.prime_user, 0).show();
        } else if (launcherSetting.mBillingManager != null) {
            // The product id and the "inapp" type are passed to the billing manager.
            launcherSetting.mBillingManager.a("x_launcher_pro_onetime_buy","inapp");
        }
        // Returns false on every path.
        return false;
    }
}
