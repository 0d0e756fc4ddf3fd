/*
 * Robolectric tests for the Launcher's status bar clone, start-up work, search bar clock, night
 * mode schedule, eye protection overlay, rate prompt, icon shake and margin-change restart. Most
 * tests start a Launcher and change shared preferences or system shadows. They then deliver a
 * broadcast with send() and read views or preferences back. The tests share the default time zone
 * and the static Launcher.laterCount, which restore() puts back after each test.
 */
package com.jallevia.launcher;

import static android.net.ConnectivityManager.CONNECTIVITY_ACTION;
import static android.view.View.*;
import static android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;
import static com.model.x.launcher.R.drawable.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.*;
import android.content.*;
import android.media.AudioManager;
import android.net.*;
import android.os.*;
import android.os.Process;
import android.preference.PreferenceManager;
import android.telephony.*;
import android.widget.TextView;
import com.jallevia.launcher.util.AppUtil;
import com.launcher.sidebar.utils.e;
import com.lib.ch.ChargingVersionService;
import com.model.x.launcher.R;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

/** The Launcher's receivers, runnables and listeners. */
@RunWith(RobolectricTestRunner.class)
public class LauncherReceiversTest {
    private final TimeZone zone = TimeZone.getDefault();
    private Launcher l;

    @After
    public void restore() {
        TimeZone.setDefault(zone);
        Launcher.laterCount = 0;
    }

    private Launcher start() {
        return l = Robolectric.buildActivity(Launcher.class).setup().get();
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(TestApps.context());
    }

    private static void send(Intent intent) {
        TestApps.context().sendBroadcast(intent);
        // Broadcast receivers run on the main looper, so idling it delivers the intent before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int wifiIcon(boolean on, Intent intent) {
        // Type 1 is TYPE_WIFI; the on flag sets isConnected while the detailed state stays
        // CONNECTED.
        shadowOf(l.getSystemService(ConnectivityManager.class)).setNetworkInfo(1,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, 1, 0, true, on));
        // Calls the receivers registered for the connectivity action directly with the given
        // intent, so an intent with another action tests the receiver's own action check.
        for (BroadcastReceiver r : shadowOf(RuntimeEnvironment.getApplication())
                .getReceiversForIntent(new Intent(CONNECTIVITY_ACTION))) {
            r.onReceive(l, intent);
        }
        return l.statusBarWifiImage.getVisibility();
    }

    private int signalIcon(int asu, String operator) {
        SignalStrength strength = new SignalStrength();
        // asu maps to dBm as 2·asu − 113, so asu 15 gives −83 dBm; the value is written into the
        // GSM strength by reflection.
        ReflectionHelpers.setField(strength, "mGsm", new CellSignalStrengthGsm(asu * 2 - 113, 0, 0));
        var phone = shadowOf(l.getSystemService(TelephonyManager.class));
        phone.setNetworkOperatorName(operator);
        phone.setSignalStrength(strength);
        // Returns the resource id the phone icon was created from, to compare with the signal
        // drawables.
        return shadowOf(l.statusBarPhoneImage.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void statusBarClone() {
        start();
        assertEquals(VISIBLE, wifiIcon(true, new Intent(CONNECTIVITY_ACTION)));
        assertEquals(GONE, wifiIcon(false, new Intent(CONNECTIVITY_ACTION)));
        assertEquals(GONE, wifiIcon(true, new Intent()));
        // Status 2 is BATTERY_STATUS_CHARGING, so the charging view shows along with 57%.
        send(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 57).putExtra("status", 2));
        assertEquals("57%", l.<TextView>findViewById(R.id.status_bar_battery).getText().toString());
        assertEquals(VISIBLE, l.findViewById(R.id.status_bar_charging).getVisibility());
        // Mode 2 is RINGER_MODE_NORMAL and hides the sound icon, while 1 and 0 show it; the second
        // 2 checks that the icon hides again after showing.
        for (int mode : new int[] {2, 1, 2, 0}) {
            TestApps.context().getSystemService(AudioManager.class).setRingerMode(mode);
            send(new Intent(AudioManager.RINGER_MODE_CHANGED_ACTION));
            assertEquals(mode == 2 ? GONE : VISIBLE, l.statusBarSoundImage.getVisibility());
        }
        // Bands: asu 15 gives four bars, 10 to 14 three, 6 to 9 two and 5 one; an empty operator
        // name gives zero at every tested level.
        for (int[] band : new int[][] {{15, stat_sys_signal_4}, {14, stat_sys_signal_3}, {10, stat_sys_signal_3},
                {9, stat_sys_signal_2}, {6, stat_sys_signal_2}, {5, stat_sys_signal_1}}) {
            assertEquals(band[1], signalIcon(band[0], "Op"));
            assertEquals(stat_sys_signal_0, signalIcon(band[0], ""));
        }
        assertEquals(stat_sys_signal_0, signalIcon(99, "Op")); // asu 99: strength unknown
    }

    @Test
    public void startUpRunnables() {
        start();
        // On a first start without a stored version, neither the slide time key nor the fullscreen
        // flag is set.
        assertFalse(prefs().contains(ChargingVersionService.KEY_FB_SLIDE_TIME));
        assertEquals(0, l.getWindow().getAttributes().flags & FLAG_FULLSCREEN);
        // With version 1 stored, the next start moves it to 2 and writes the slide time key. The
        // hide bar preference makes the window fullscreen and shows the status bar clone.
        prefs().edit().putInt(AppUtil.KEY_VERSION, 1).putBoolean("pref_hide_notification_bar", true).commit();
        start();
        assertEquals(2, prefs().getInt(AppUtil.KEY_VERSION, 0));
        assertTrue(prefs().contains(ChargingVersionService.KEY_FB_SLIDE_TIME));
        assertEquals(FLAG_FULLSCREEN, l.getWindow().getAttributes().flags & FLAG_FULLSCREEN);
        assertEquals(VISIBLE, l.findViewById(R.id.status_bar_clone).getVisibility());
    }

    @Test
    public void searchBarClock() {
        TextView clock = start().findViewById(R.id.search_bar_time);
        assertEquals("", clock.getText().toString());
        for (String style : new String[] {"1", "3", "4"}) {
            prefs().edit().putString("pref_search_bar_bg", style).commit();
            // Cleared before each tick so the text checked comes from that tick; style 1 leaves it
            // empty, while 3 and 4 show HH:MM.
            clock.setText("");
            send(new Intent(Intent.ACTION_TIME_TICK));
            assertTrue(clock.getText().toString().matches(style.equals("1") ? "" : "\\d\\d:\\d\\d"));
        }
    }

    /** A tick at hour:00 local time (the default zone moved there); returns night mode. */
    private boolean tick(boolean before, String start, String end, int hour, boolean tagToday) {
        int utc = (int) (System.currentTimeMillis() / 60000 % 1440);
        // The offset is ((hour·60 − utc) % 1440 + 2160) % 1440 − 720 minutes: adding 2160 keeps
        // the remainder non-negative, and subtracting 720 keeps the zone within ±12 h. For utc 600
        // (10:00) and hour 23: 780, then 2940 % 1440 = 60, minus 720 is −660, so local time is
        // 10:00 − 11 h = 23:00.
        TimeZone.setDefault(new SimpleTimeZone((((hour * 60 - utc) % 1440 + 2160) % 1440 - 720) * 60000, ""));
        String k = "pref_night_mode_";
        prefs().edit().putBoolean(k + "enable", before).putBoolean(k + "regular_enable", true)
                .putString(k + "start_time", start).putString(k + "end_time", end)
                .putInt(k + "regular_tag", tagToday ? Calendar.getInstance().get(Calendar.DATE) : 0).commit();
        send(new Intent(Intent.ACTION_TIME_TICK));
        return prefs().getBoolean(k + "enable", false);
    }

    @Test
    public void nightModeScheduleAndBranches() {
        prefs().edit().putBoolean("pref_night_mode_enable", true).commit();
        start();
        assertTrue(Launcher.DRAWER_NIGHT_MODE);
        // The overnight window 22:00–6:00 is on at 23 and 3 and off at 12, and the day window
        // 8:00–20:00 is on at 12 and off at 21. Equal start and end at 22 leave it off, and with
        // regular_tag set to today the 23:00 tick leaves it off.
        assertTrue(tick(false, "22:00", "6:00", 23, false));
        assertFalse(tick(true, "22:00", "6:00", 12, false));
        assertTrue(tick(false, "8:00", "20:00", 12, false));
        assertFalse(tick(true, "8:00", "20:00", 21, false));
        assertTrue(tick(false, "22:00", "6:00", 3, false));
        assertFalse(tick(false, "22:00", "22:00", 22, false));
        assertFalse(tick(false, "22:00", "6:00", 23, true));
    }

    private int eyeProtection(boolean on) {
        // After e.a(l, on) the broadcast is sent; the result is the number of views the window
        // manager holds.
        e.a(l, on);
        send(new Intent(Launcher.ACTION_EYE_PROTECTION));
        return ((ShadowWindowManagerImpl) Shadow.extract(l.getWindowManager())).getViews().size();
    }

    @Test
    public void eyeProtectionOverlayAndPermissionCheck() {
        start();
        ShadowSettings.setCanDrawOverlays(true);
        // With the count taken while protection is off as the baseline, turning it on adds exactly
        // one view and turning it off removes it.
        int none = eyeProtection(false);
        assertEquals(none + 1, eyeProtection(true));
        assertEquals(none, eyeProtection(false));
        // Without overlay permission no view is added for either brand, and e.c(l) returns false.
        ShadowSettings.setCanDrawOverlays(false);
        for (String brand : new String[] {"Xiaomi", "Pixel"}) {
            ShadowBuild.setBrand(brand);
            assertEquals(none, eyeProtection(true));
            assertFalse(e.c(l));
        }
    }

    @Test
    public void ratePrompt() {
        // The stored count is one short of RATE_START_COUNT, so this start shows the prompt.
        prefs().edit().putInt("launcher_start_count", Launcher.RATE_START_COUNT - 1).commit();
        start();
        var dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof com.charging.c.d && dialog.isShowing());
        // button1 is the positive button: it opens the market details page and dismisses the
        // dialog.
        dialog.findViewById(android.R.id.button1).performClick();
        // toUri omits only ACTION_VIEW
        assertEquals("market://details?id=com.model.x.launcher", shadowOf(l).getNextStartedActivity().toUri(0));
        assertFalse(dialog.isShowing());
        start();
        dialog = ShadowDialog.getLatestDialog();
        // button2, the negative button, raises laterCount to 1 and dismisses the dialog.
        dialog.findViewById(android.R.id.button2).performClick();
        assertEquals(1, Launcher.laterCount);
        assertFalse(dialog.isShowing());
        // At the limit it stays away, also after a restart that reads the stored count.
        Launcher.laterCount = Launcher.RATE_LATER_LIMIT;
        // This Launcher runs setup and pause with laterCount at the limit. Resetting the static to
        // 0 before the next start leaves only stored state to keep the prompt away, so the latest
        // dialog stays the earlier one.
        Robolectric.buildActivity(Launcher.class).setup().pause();
        Launcher.laterCount = 0;
        start();
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void iconShake() {
        TestApps.screen(10, 0);
        TestApps.item(1, "Mail", TestApps.install("com.test.mail", "Mail"), -100, 10, 0, 0);
        var icon = ((CellLayout) start().mWorkspace.getPageAt(0)).getChildAt(0);
        assertTrue(icon.performLongClick());
        // The shake is the first callback in AnimationHandler's list, read by reflection. At 100
        // ms the icon is turned and on a hardware layer, and cancel puts back rotation 0 and no
        // layer.
        var shake = (ValueAnimator) ReflectionHelpers.<List<?>>getField(AnimationHandler.getInstance(),
                "mAnimationCallbacks").get(0);
        shake.setCurrentPlayTime(100);
        assertNotEquals(0f, icon.getRotation(), 0.1f);
        assertEquals(LAYER_TYPE_HARDWARE, icon.getLayerType());
        shake.cancel();
        assertEquals(0f, icon.getRotation(), 0f);
        assertEquals(LAYER_TYPE_NONE, icon.getLayerType());
    }

    @Test
    public void marginChangeKillsProcess() {
        // Changing the margin while paused and then resuming ends with the process killed.
        var controller = Robolectric.buildActivity(Launcher.class).setup().pause();
        prefs().edit().putString("pref_desktop_horizontal_margin", "2").commit();
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
