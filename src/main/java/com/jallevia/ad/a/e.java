package com.jallevia.ad.a;

import android.app.Activity;
import android.widget.Toast;

import com.jallevia.launcher.dialog.MaterialDialog;
import com.model.x.launcher.R;

/** The billing checks in front of paid features. */
public final class e {
    /** For an unpaid user (or no manager) shows the premium offer and returns true; false when paid. */
    public static boolean a(final Activity activity, final a_2 manager) {
        if (manager != null && manager.isPaid()) {
            return false;
        }
        final MaterialDialog dialog = new MaterialDialog(activity);
        dialog.setTitle(activity.getString(R.string.premium_title));
        dialog.setMessage(activity.getString(R.string.premium_message));
        dialog.setPositiveButton(activity.getString(R.string.premium_upgrade), v -> {
            dialog.dismiss();
            (manager != null ? manager : new a_2(activity)).a("x_launcher_pro_onetime_buy", "inapp");
        });
        dialog.setNegativeButton(activity.getString(R.string.premium_not_now), v -> dialog.dismiss());
        dialog.show();
        return true;
    }

    /** Tells the user the purchase failed. */
    public static void b(Activity activity, a_2 manager) {
        Toast.makeText(activity, R.string.purchase_failed, Toast.LENGTH_LONG).show();
    }
}
