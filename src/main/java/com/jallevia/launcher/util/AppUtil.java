/*
 * Holds static helpers for upgrade tracking, opening a URL and a once-a-day premium offer, with
 * their state kept in the default SharedPreferences. isOldUser compares the version code stored by
 * setCurrentVersion with the running one, so a caller checks first and stores afterwards.
 * showPremiumDialog records today's date before showing the offer, and that record is what limits
 * it to one showing per date.
 */
package com.jallevia.launcher.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;

import com.jallevia.a.Analytics;
import com.jallevia.ad.a.a_2;
import com.jallevia.ad.a.e;
import com.jallevia.launcher.Launcher;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class AppUtil {
    /** The app version code stored at the last upgrade check. */
    public static final String KEY_VERSION = "key_app_version_code";
    /** The date (yyyyMMdd) the premium offer was last shown. */
    public static final String KEY_PREMIUM_DATE = "key_premium_dialog_date";

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    private static int currentVersion(Context context) {
        try {
            // getLongVersionCode is cast to int, which keeps only the low 32 bits. A failed lookup
            // gives 0.
            return (int) context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** A version was stored and it is older than the running one. */
    public static boolean isOldUser(Context context) {
        int stored = prefs(context).getInt(KEY_VERSION, -1);
        // -1 marks a version that was never stored, so a fresh install is not old. A stored 41
        // with a running 42 gives true, and equal codes give false.
        return stored != -1 && stored < currentVersion(context);
    }

    public static void setCurrentVersion(Context context) {
        prefs(context).edit().putInt(KEY_VERSION, currentVersion(context)).apply();
    }

    public static void gotoGooglePlayByUrl(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Log.w("AppUtil", "nothing opens " + url);
        }
    }

    /** Shows the premium offer to an unpaid user, at most once a day. */
    public static void showPremiumDialog(Activity activity, String from) {
        a_2 manager = activity instanceof Launcher ? ((Launcher) activity).mBillingManager : null;
        // Locale.US keeps the date in ASCII digits, so the stored string compares equal whatever
        // the device locale.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        if ((manager != null && manager.isPaid()) || today.equals(prefs(activity).getString(KEY_PREMIUM_DATE, ""))) {
            return;
        }
        prefs(activity).edit().putString(KEY_PREMIUM_DATE, today).apply();
        Analytics.logEvent(activity, "premium_dialog", from);
        e.a(activity, manager);
    }
}
