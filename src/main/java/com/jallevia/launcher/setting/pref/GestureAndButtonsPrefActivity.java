/*
 * Loads the gesture screen from XML and keeps a new a_2 in mBillingManager. It then takes over how
 * the hide-notification-bar box toggles before handing the box to BillingPrefs.wrapClick.
 */
package com.jallevia.launcher.setting.pref;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceActivity;

import com.jallevia.ad.a.a_2;
import com.jallevia.launcher.BillingPrefs;
import com.model.x.launcher.R;

/** The paid hide-notification-bar switch. */
public class GestureAndButtonsPrefActivity extends PreferenceActivity {
    public a_2 mBillingManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.gesture_setting);
        mBillingManager = new a_2(this);
        // The tap itself does not toggle; the click listener does, once the billing check passes.
        final CheckBoxPreference hideBar = (CheckBoxPreference) findPreference("pref_hide_notification_bar");
        // Returning false vetoes the toggle that the checkbox's own click would make, so the click
        // listener is the only place the state changes.
        hideBar.setOnPreferenceChangeListener((p, v) -> false);
        hideBar.setOnPreferenceClickListener(p -> {
            // setChecked also persists the value under the preference's key, which
            // SettingData.getHideNotificationBar reads.
            hideBar.setChecked(!hideBar.isChecked());
            return true;
        });
        BillingPrefs.wrapClick(this, hideBar);
    }
}
