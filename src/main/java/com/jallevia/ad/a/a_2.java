// Stands in for the store's billing service: no store is reachable here, so every purchase fails
// and the user stays unpaid; only a test may mark a user paid.
package com.jallevia.ad.a;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.jallevia.launcher.LauncherSetting;

public class a_2 {
    public static final String ACTION_PURCHASE_FAIL = LauncherSetting.class.getName()
            + "com.model.x.launcher.SEND_PURCHASE_FAIL_INTENT";
    private final Activity mActivity;
    private boolean mPaid;

    public a_2(Activity activity) {
        mActivity = activity;
    }

    /** Starts buying sku of the given type; it fails, which is broadcast to the settings screen. */
    public void a(String sku, String type) {
        Log.w("Billing", "no store for " + type + " purchase " + sku);
        mActivity.sendBroadcast(new Intent(ACTION_PURCHASE_FAIL).setPackage(mActivity.getPackageName()));
    }

    public boolean isPaid() {
        return mPaid;
    }

    /** For tests only. */
    public void setPaid(boolean paid) {
        mPaid = paid;
    }
}
