/*
 * Rejects a preference change when e.a returns true for the host activity and its billing manager,
 * and accepts it otherwise. Each change is first reported to LauncherSetting.GAOnPreferenceClick,
 * and the billing manager is read from the context according to its type.
 */
package com.jallevia.launcher;

import android.app.Activity;
import android.content.Context;
import android.preference.Preference;

import com.jallevia.ad.a.a_2;
import com.jallevia.ad.a.e;
import com.jallevia.launcher.setting.pref.CommonSecurityAndPrivacyPrefActivity;

final class LauncherSettingBillingChangeListener implements Preference.OnPreferenceChangeListener {
    final Context context;

    LauncherSettingBillingChangeListener(Context context) {
        this.context = context;
    }

    public boolean onPreferenceChange(Preference preference, Object obj) {
        LauncherSetting.GAOnPreferenceClick(preference);
        String key = preference.getKey();
        // The manager stays null when the context is none of Launcher, LauncherSetting,
        // CommonSecurityAndPrivacyPrefActivity or DrawerPrefActivity.
        a_2 mBillingManager=context instanceof Launcher?((Launcher)context).mBillingManager:  (context instanceof LauncherSetting?((LauncherSetting)context).mBillingManager:(
                context instanceof CommonSecurityAndPrivacyPrefActivity?((CommonSecurityAndPrivacyPrefActivity)context).mBillingManager:(
                context instanceof DrawerPrefActivity?((DrawerPrefActivity)context).mBillingManager:null)));
        // The context must be an Activity because it is cast here; returning false keeps the old
        // value stored.
        if (e.a(((Activity)context),mBillingManager)) {
            return false;
        }
        return true;
    }
}
