/*
 * Shows the chosen desktop vertical margin as the preference's summary each time it changes, after
 * reporting the change to LauncherSetting.GAOnPreferenceChange.
 */
package com.jallevia.launcher;

import android.preference.ListPreference;
import android.preference.Preference;

import com.model.x.launcher.R;

final class LauncherSettingVerticalMarginChangeListener implements Preference.OnPreferenceChangeListener {
    final LauncherSetting launcherSetting;
    final ListPreference prefDesktopVerticalMargin;

    LauncherSettingVerticalMarginChangeListener(LauncherSetting launcherSetting, ListPreference listPreference) {
        this.launcherSetting = launcherSetting;
        this.prefDesktopVerticalMargin = listPreference;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        LauncherSetting.GAOnPreferenceChange(preference, newValue);
        String[] margin = launcherSetting.getResources()
                .getStringArray(R.array.pref_desktop_margin_entries);
        // The value is parsed as an index into the same entries array used for the horizontal
        // margin: "0" shows the first entry. A non-numeric value would throw. Returning true
        // accepts the change.
        prefDesktopVerticalMargin.setSummary(margin[Integer.parseInt((String) newValue)]);
        return true;
    }
}
