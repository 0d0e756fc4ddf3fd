/*
 * Keeps the desktop horizontal margin preference's summary in step with its chosen value, after
 * reporting the change to LauncherSetting.GAOnPreferenceChange.
 */
package com.jallevia.launcher;

import android.preference.ListPreference;
import android.preference.Preference;

import com.model.x.launcher.R;

final class LauncherSettingHorizontalMarginChangeListener implements Preference.OnPreferenceChangeListener {
    final LauncherSetting launcherSetting;
    final ListPreference prefDesktopHorizontalMargin;

    LauncherSettingHorizontalMarginChangeListener(LauncherSetting launcherSetting, ListPreference listPreference) {
        this.launcherSetting = launcherSetting;
        this.prefDesktopHorizontalMargin = listPreference;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        LauncherSetting.GAOnPreferenceChange(preference, newValue);
        String[] margin = launcherSetting.getResources().getStringArray(R.array.pref_desktop_margin_entries);
        // The new value must be a decimal index into pref_desktop_margin_entries: "2" shows the
        // third entry, and a non-numeric value would throw. Returning true lets the value be
        // saved.
        prefDesktopHorizontalMargin.setSummary(margin[Integer.parseInt((String) newValue)]);
        return true;
    }
}
