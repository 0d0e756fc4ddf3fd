/*
 * Robolectric tests that reach the settings screens the way a user does, by clicking the
 * Launcher's settings button and then preference entries. Each screen is followed through the
 * intent its parent started, using next(). The tests then check summaries, dialogs, toasts,
 * started intents and the default shared preferences. Billing state is switched with setPaid on
 * each screen's mBillingManager, and idle() runs queued main-looper work before assertions that
 * depend on it.
 */
package com.jallevia.launcher;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.*;

import com.jallevia.launcher.dialog.MaterialDialog;
import com.jallevia.launcher.setting.pref.*;
import com.model.x.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

/** The settings screens, opened from the Launcher's settings button. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Takes the next activity that the given activity started, which removes it from the shadow's
     * queue, and fails unless its component is the expected class. It then builds and sets up that
     * class from the same intent, so any extras reach onCreate. If nothing was started, the intent
     * is null and getComponent throws.
     */
    private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static ActivityController<LauncherSetting> settings() {
        // A new Launcher is built on every call, so each test starts from a freshly created home
        // screen.
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        launcher.findViewById(R.id.settings_button).performClick();
        return next(launcher, LauncherSetting.class);
    }

    private static Preference pref(PreferenceActivity a, String key) {
        return a.findPreference(key);
    }

    /**
     * Runs the tasks queued on the main looper so far, such as broadcast delivery and posted
     * callbacks, so that their effects show before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void marginIndexGivesEntry() {
        LauncherSetting s = settings().get();
        // Both margin entries follow the same rule: the new value is an index string that selects
        // one of the entries.
        for (String key : new String[] {"pref_desktop_horizontal_margin", "pref_desktop_vertical_margin"}) {
            Preference p = pref(s, key);
            Preference.OnPreferenceChangeListener l = p.getOnPreferenceChangeListener();
            // Index "2" must be accepted (the listener returns true) and must set the summary to
            // the entry "Medium".
            assertTrue(l.onPreferenceChange(p, "2"));
            assertEquals("Medium", p.getSummary().toString());
            // A non-numeric value is parsed rather than rejected, so the listener throws
            // NumberFormatException instead of returning false.
            assertThrows(NumberFormatException.class, () -> l.onPreferenceChange(p, "wide"));
        }
    }

    /** Unpaid: the premium offer shows and nothing changes; paid through the screen's own manager: it passes. */
    private static void check(PreferenceActivity a, com.jallevia.ad.a.a_2 manager, String key) {
        TwoStatePreference p = (TwoStatePreference) pref(a, key);
        // Unpaid, the click must leave the switch unchecked and show the premium MaterialDialog.
        p.performClick(null);
        assertFalse(p.isChecked());
        assertTrue(ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Dismissing the dialog first lets the final isShowing check prove that the paid click
        // opened no new dialog.
        ShadowDialog.getLatestDialog().dismiss();
        manager.setPaid(true);
        p.performClick(null);
        assertTrue(p.isChecked());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void paidEntriesNeedPurchase() {
        LauncherSetting s = settings().get();
        // From here on s.mBillingManager stays paid until it is reset below. The drawer and
        // security screens are opened while s is paid.
        check(s, s.mBillingManager, "pref_night_mode_regular_enable");
        pref(s, "pref_drawer").performClick(null);
        DrawerPrefActivity d = next(s, DrawerPrefActivity.class).get();
        // The drawer screen must not contain the new-apps sort entry.
        assertNull(pref(d, "pref_apps_sort_new_second"));
        check(d, d.mBillingManager, "pref_drawer_hide_menu");
        pref(s, "pref_common_security_and_privacy").performClick(null);
        CommonSecurityAndPrivacyPrefActivity c = next(s, CommonSecurityAndPrivacyPrefActivity.class).get();
        check(c, c.mBillingManager, "pref_common_lock_hidden_app");
        // The gesture screen is itself paid-only: while unpaid, clicking its entry must start no
        // activity at all.
        s.mBillingManager.setPaid(false);
        pref(s, "pref_gesture_and_buttons").performClick(null);
        assertNull(shadowOf(s).getNextStartedActivity());
        s.mBillingManager.setPaid(true);
        pref(s, "pref_gesture_and_buttons").performClick(null);
        GestureAndButtonsPrefActivity g = next(s, GestureAndButtonsPrefActivity.class).get();
        check(g, g.mBillingManager, "pref_hide_notification_bar");
    }

    @Test
    public void proPurchase() {
        ActivityController<LauncherSetting> controller = settings();
        LauncherSetting s = controller.get();
        pref(s, "pref_pro_purchase").performClick(null);
        idle();
        assertEquals(s.getString(R.string.purchase_failed), ShadowToast.getTextOfLatestToast());
        s.mBillingManager.setPaid(true);
        // The pause/resume cycle runs after setPaid, so the screen's resume path sees the paid
        // state before the second click.
        controller.pause().resume();
        pref(s, "pref_pro_purchase").performClick(null);
        idle();
        assertEquals(s.getString(R.string.prime_user), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void googleNowUnchecksInfiniteScrolling() {
        LauncherSetting s = settings().get();
        CheckBoxPreference p = s.pref_destop_enable_infinite_scrolling;
        p.setChecked(true);
        // setPackage limits the broadcast to this app's own package.
        Intent intent = new Intent(LauncherSetting.ACTION_CHANGE_BY_SIDEBAR_GOOGLENOW).setPackage(s.getPackageName());
        // A false extra must leave infinite scrolling checked.
        s.sendBroadcast(intent.putExtra("extra_boolean", false));
        idle();
        assertTrue(p.isChecked());
        // putExtra replaces the value on the same intent object, so this second broadcast carries
        // true.
        s.sendBroadcast(intent.putExtra("extra_boolean", true));
        idle();
        assertFalse(p.isChecked());
        // The default is true, so this passes only if false was actually stored under the
        // preference's key.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(s).getBoolean(p.getKey(), true));
    }

    @Test
    public void rateDialog() {
        // A Launcher that is paused before settings opens. It is resumed and paused again at the
        // end to show that returning home keeps the stored counter.
        ActivityController<Launcher> home = Robolectric.buildActivity(Launcher.class).setup().pause();
        LauncherSetting s = settings().get();
        pref(s, "pref_rate").performClick(null);
        // The positive button must lead to the market page for this package once the looper runs.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent market = shadowOf(s).getNextStartedActivity();
        assertEquals("market://details?id=" + s.getPackageName(), market.getDataString());
        pref(s, "pref_rate").performClick(null);
        // The negative button must set key_later_counts to 8 and start an ACTION_SENDTO intent.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(8, PreferenceManager.getDefaultSharedPreferences(s).getInt("key_later_counts", 0));
        assertEquals(Intent.ACTION_SENDTO, shadowOf(s).getNextStartedActivity().getAction());
        home.resume().pause();
        assertEquals(8, PreferenceManager.getDefaultSharedPreferences(s).getInt("key_later_counts", 0));
    }
}
