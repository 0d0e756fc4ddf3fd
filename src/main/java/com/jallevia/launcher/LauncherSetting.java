/*
 * Builds the settings screen from an XML resource and wires its preferences in onCreate: margin
 * lists get index values, night mode times get a format check, some entries open other screens,
 * and the rate entry shows a dialog. A receiver for two actions lives from onCreate to onDestroy.
 * Each onResume asks the billing manager for the paid state, and the static helpers send analytics
 * events.
 */
package com.jallevia.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.afollestad.materialdialogs.h;
import com.jallevia.a.Analytics;
import com.jallevia.ad.a.a_2;
import com.jallevia.launcher.setting.pref.CommitCheckBoxPreference;
import com.jallevia.launcher.setting.pref.CommonSecurityAndPrivacyPrefActivity;
import com.jallevia.launcher.setting.pref.GestureAndButtonsPrefActivity;
import com.jallevia.launcher.util.AppUtil;
import com.model.x.launcher.R;

/** The launcher's settings. */
public class LauncherSetting extends PreferenceActivity {
    public static final String ACTION_CHANGE_BY_SIDEBAR_GOOGLENOW =
            "com.model.x.launcher.LauncherSetting.ACTION_CHANGE_BY_SIDEBAR_GOOGLENOW";
    public a_2 mBillingManager;
    /**
     * Refreshed on each onResume, so it holds the paid state as of the last time the screen came
     * to the front.
     */
    public boolean isCharge;
    public CommitCheckBoxPreference pref_destop_enable_infinite_scrolling;
    private LauncherSettingReceiver mReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.launcher_setting);
        mBillingManager = new a_2(this);
        findPreference("pref_pro_purchase").setOnPreferenceClickListener(new ProPurchaseClickListener(this));
        // Entry values are rewritten before the listener is set, so the stored value is the chosen
        // entry's index.
        ListPreference horizontal = marginList("pref_desktop_horizontal_margin");
        horizontal.setOnPreferenceChangeListener(new LauncherSettingHorizontalMarginChangeListener(this, horizontal));
        ListPreference vertical = marginList("pref_desktop_vertical_margin");
        vertical.setOnPreferenceChangeListener(new LauncherSettingVerticalMarginChangeListener(this, vertical));
        pref_destop_enable_infinite_scrolling =
                (CommitCheckBoxPreference) findPreference("pref_destop_enable_infinite_scrolling");
        // Accepts one or two digits on each side of a colon, such as "7:05" or "22:30", matching
        // the "H:M" split done by the night mode receiver; returning false rejects the new value.
        Preference.OnPreferenceChangeListener time = (p, v) -> v.toString().matches("\\d{1,2}:\\d{1,2}");
        findPreference("pref_night_mode_start_time").setOnPreferenceChangeListener(time);
        findPreference("pref_night_mode_end_time").setOnPreferenceChangeListener(time);
        BillingPrefs.wrapChange(this, findPreference("pref_night_mode_regular_enable"));
        opens("pref_drawer", DrawerPrefActivity.class);
        opens("pref_common_security_and_privacy", CommonSecurityAndPrivacyPrefActivity.class);
        opens("pref_gesture_and_buttons", GestureAndButtonsPrefActivity.class);
        BillingPrefs.wrapClick(this, findPreference("pref_gesture_and_buttons"));
        findPreference("pref_rate").setOnPreferenceClickListener(p -> {
            new h(this, getString(R.string.pref_rate_title), getString(R.string.rate_content),
                    getString(R.string.rate_positive), getString(R.string.rate_negative), null,
                    new RateDialogCallback(this, this)).show();
            // Returning true marks the click as handled.
            return true;
        });
        IntentFilter filter = new IntentFilter(ACTION_CHANGE_BY_SIDEBAR_GOOGLENOW);
        filter.addAction(a_2.ACTION_PURCHASE_FAIL);
        mReceiver = new LauncherSettingReceiver(this);
        // Not exported, so broadcasts from other apps don't reach it; it is unregistered in
        // onDestroy, before super.onDestroy.
        registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /** The margin list's values are the entry indexes "0".."n-1". */
    private ListPreference marginList(String key) {
        ListPreference list = (ListPreference) findPreference(key);
        CharSequence[] values = new CharSequence[list.getEntries().length];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.valueOf(i);
        }
        list.setEntryValues(values);
        return list;
    }

    private void opens(String key, Class<? extends Activity> screen) {
        findPreference(key).setOnPreferenceClickListener(p -> {
            startActivity(new Intent(this, screen));
            return true;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        isCharge = mBillingManager.isPaid();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    public static void GAOnPreferenceClick(Preference preference) {
        Analytics.logEvent(preference.getContext(), "pref_click", preference.getKey());
    }

    public static void GAOnPreferenceChange(Preference preference, Object newValue) {
        // The value joins the key with "=", so key "pref_x" changed to true logs "pref_x=true".
        Analytics.logEvent(preference.getContext(), "pref_change", preference.getKey() + "=" + newValue);
    }

    public static void GAOnPrimeFeatureEnable(String feature, String value, Context context) {
        // The event name is "prime_" plus the feature, with the value as its parameter.
        Analytics.logEvent(context, "prime_" + feature, value);
    }

    /** Opens the app's page in the market. */
    public static void rate(Activity activity) {
        // The link is built from this activity's package name, so it points at whichever package
        // the app is installed as.
        AppUtil.gotoGooglePlayByUrl(activity, "market://details?id=" + activity.getPackageName());
    }
}
