package com.jallevia.launcher;

import android.content.Context;
import android.preference.Preference;

/** Puts a paid preference behind the billing check, for screens outside this package. */
public final class BillingPrefs {
    /** The preference's click listener runs only for a paid user. */
    public static void wrapClick(Context context, Preference preference) {
        preference.setOnPreferenceClickListener(
                new LauncherSettingBillingClickListener(context, preference.getOnPreferenceClickListener()));
    }

    /** Changes are refused for an unpaid user. */
    public static void wrapChange(Context context, Preference preference) {
        preference.setOnPreferenceChangeListener(new LauncherSettingBillingChangeListener(context));
    }
}
