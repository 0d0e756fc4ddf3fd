/*
 * Reacts to two broadcast actions for the settings screen it was built with. A sidebar Google Now
 * change that turns the home page on unchecks the infinite scrolling preference, and a purchase
 * failure action hands the settings screen and its billing manager to e.b.
 */
package com.jallevia.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.jallevia.ad.a.e;

final class LauncherSettingReceiver extends BroadcastReceiver {
    final LauncherSetting launcherSetting;

    LauncherSettingReceiver(LauncherSetting launcherSetting) {
        this.launcherSetting = launcherSetting;
    }

    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if(TextUtils.equals(action, LauncherSetting.ACTION_CHANGE_BY_SIDEBAR_GOOGLENOW)) {
            // The extra defaults to false, so an intent without it leaves the setting alone; the
            // preference field may also be null, which skips the change.
            boolean googleNowHomePage = intent.getBooleanExtra("extra_boolean", false);
            if (googleNowHomePage && launcherSetting.pref_destop_enable_infinite_scrolling != null) {
                launcherSetting.pref_destop_enable_infinite_scrolling.setChecked(false);
                launcherSetting.pref_destop_enable_infinite_scrolling.shouldCommit();
            }
        }else if(TextUtils.equals(action, LauncherSetting.class.getName()+ "com.model.x.launcher.SEND_PURCHASE_FAIL_INTENT")&&launcherSetting.mBillingManager != null){
            e.b(launcherSetting,launcherSetting.mBillingManager);
        }
    }
}
