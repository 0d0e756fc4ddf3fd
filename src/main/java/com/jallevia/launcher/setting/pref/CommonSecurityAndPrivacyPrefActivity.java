/*
 * Loads the security screen from R.xml.security_setting and keeps a new a_2 built on this activity
 * in the public mBillingManager field. It then passes the lock-hidden-apps preference to
 * BillingPrefs.wrapChange.
 */
package com.jallevia.launcher.setting.pref;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.jallevia.ad.a.a_2;
import com.jallevia.launcher.BillingPrefs;
import com.model.x.launcher.R;

/** Locking the hidden apps (paid) and their unlock pattern. */
public class CommonSecurityAndPrivacyPrefActivity extends PreferenceActivity {
    public a_2 mBillingManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.security_setting);
        mBillingManager = new a_2(this);
        // The key must match the one in security_setting, or findPreference returns null.
        BillingPrefs.wrapChange(this, findPreference("pref_common_lock_hidden_app"));
    }
}
