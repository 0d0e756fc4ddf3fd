/*
 * Shows the drawer settings screen built from the drawer_setting preference XML.
 * startSettingDrawer opens it from any Context, and onCreate loads the preferences before it hands
 * the hide-menu preference to BillingPrefs.wrapChange.
 */
package com.jallevia.launcher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.jallevia.ad.a.a_2;
import com.model.x.launcher.R;

/** The drawer's settings: orientation, sort, background, quick A-Z bar and the paid hide-menu switch. */
public class DrawerPrefActivity extends PreferenceActivity {
    public a_2 mBillingManager;

    public static void startSettingDrawer(Context context) {
        context.startActivity(new Intent(context, DrawerPrefActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.drawer_setting);
        mBillingManager = new a_2(this);
        // findPreference can only find this key after addPreferencesFromResource has run, so this
        // call must stay after that line.
        BillingPrefs.wrapChange(this, findPreference("pref_drawer_hide_menu"));
    }
}
