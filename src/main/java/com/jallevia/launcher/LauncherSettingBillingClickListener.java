/*
 * Guards a preference click behind e.a and, when the click is allowed, hands it on to the click
 * listener that this one wraps. The host's billing manager is looked up by the context's type, and
 * the click is reported to LauncherSetting.GAOnPreferenceClick before any check.
 */
package com.jallevia.launcher;

import android.app.Activity;
import android.content.Context;
import android.preference.Preference;

import com.jallevia.ad.a.a_2;
import com.jallevia.ad.a.e;
import com.jallevia.launcher.setting.pref.CommonSecurityAndPrivacyPrefActivity;
import com.jallevia.launcher.setting.pref.GestureAndButtonsPrefActivity;

final class LauncherSettingBillingClickListener implements Preference.OnPreferenceClickListener {
    final Context context;
    /**
     * The listener the preference had before; it may be null, in which case an allowed click just
     * returns true.
     */
    final Preference.OnPreferenceClickListener oldListener;

    LauncherSettingBillingClickListener(Context context, Preference.OnPreferenceClickListener oldListener) {
        this.context = context;
        this.oldListener = oldListener;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        LauncherSetting.GAOnPreferenceClick(preference);
        String key = preference.getKey();
        // Covers one more host type than the change listener, GestureAndButtonsPrefActivity; for
        // any other context the manager is null.
        a_2 mBillingManager=context instanceof Launcher?((Launcher)context).mBillingManager:  (context instanceof LauncherSetting?((LauncherSetting)context).mBillingManager:(
                context instanceof CommonSecurityAndPrivacyPrefActivity?((CommonSecurityAndPrivacyPrefActivity)context).mBillingManager:(
                context instanceof DrawerPrefActivity?((DrawerPrefActivity)context).mBillingManager:(context instanceof GestureAndButtonsPrefActivity?((GestureAndButtonsPrefActivity)context).mBillingManager:null)
        )));

        // When e.a returns true the wrapped listener is skipped and false is returned.
        if (e.a(((Activity)context),mBillingManager)) {
            return false;
        }
        if (oldListener != null) {
            // Its return value is ignored, so every click that passes the check reports true.
            oldListener.onPreferenceClick(preference);
        }
        return true;
    }
}
