/*
 * Robolectric tests that open the app drawer from a started Launcher and drive its popup menu,
 * colour bar, search, quick A-Z ruler, hidden apps, folder creation and edit mode. Preferences
 * written through set() steer layout, sort and locking. open() installs apps, builds the Launcher
 * and taps the all-apps button, after which menu(), choose() and the activity helpers step through
 * dialogs and started activities. Activities the drawer starts are checked by class name through
 * next(), or run with run() and their result fed back with result().
 */
package com.jallevia.launcher;

import static android.view.View.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.*;
import android.preference.PreferenceManager;
import android.view.*;
import android.widget.*;

import com.example.search.SearchActivity;
import com.jallevia.launcher.locker.UnlockPatternActivity;
import com.jallevia.launcher.setting.data.SettingData;
import com.model.x.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** The drawer through the Launcher, then the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    /**
     * Positions of the entries in the drawer's popup menu list, which holds seven entries;
     * menu(int) clicks by these positions.
     */
    static final int HIDE = 0, SORT = 1, ORIENT = 2, FOLDER = 3, COLOR = 4, SETTINGS = 5, EDIT = 6;
    Launcher l;
    AppsCustomizeTabHost host;
    AppsCustomizePagedView pane;

    static void set(String key, Object v) {
        // Keys get the pref_ prefix. A Boolean is stored with putBoolean and any other value is
        // cast to String, so passing another type throws ClassCastException.
        var e = PreferenceManager.getDefaultSharedPreferences(TestApps.context()).edit();
        (v instanceof Boolean ? e.putBoolean("pref_" + key, (Boolean) v) : e.putString("pref_" + key, (String) v)).commit();
    }

    static void app(String name, int color) {
        // Gives the app a solid-colour icon; the colour tests install Cherry in red and the other
        // apps in gray.
        shadowOf(TestApps.context().getPackageManager()).addActivityIcon(
                TestApps.install("t." + name, name), new ColorDrawable(color));
    }

    void open(String... apps) {
        for (String a : apps) {
            app(a, Color.GRAY);
        }
        l = Robolectric.buildActivity(Launcher.class).setup().get();
        host = l.mAppsCustomizeTabHost;
        pane = l.mAppsCustomizeContent;
        // The drawer opens on the all-apps click; idle() then runs the tasks the click posted,
        // including delayed ones, before the test asserts.
        v(R.id.all_apps_button).performClick();
        idle();
    }

    static void idle() {
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
    }

    ListView menu() {
        ((View) v(R.id.menu_button).getParent()).performClick();
        return (ListView) shadowOf(l.getApplication()).getLatestPopupWindow().getContentView();
    }

    void menu(int pos) {
        menu().performItemClick(null, pos, 0);
    }

    static void choose(int i) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
        idle();
    }

    View bar() {
        return v(R.id.color_sort_guide);
    }

    View v(int id) {
        return l.findViewById(id);
    }

    static void vis(int visibility, View view) {
        assertEquals(visibility, view.getVisibility());
    }

    void orient(int i) {
        menu(ORIENT);
        choose(i);
    }

    Intent last() {
        // Each call takes the next started intent off the queue, so a second call sees a later
        // start or null.
        return shadowOf(l).getNextStartedActivity();
    }

    String next() {
        Intent i = last();
        // The greedy pattern drops everything up to the last dot, so com.x.DrawerPrefActivity
        // becomes DrawerPrefActivity; null means nothing was started.
        return i == null ? null : i.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    static <T extends Activity> T run(Class<T> c, Intent i) {
        // Setup brings the activity to resumed and then it is paused, so the result it set can be
        // read by result().
        return Robolectric.buildActivity(c, i).setup().pause().get();
    }

    void result(Intent i, Activity a) {
        // Hands the result the started activity set back to the Launcher, as if answering the
        // request made with intent i.
        shadowOf(l).receiveResult(i, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
    }

    static ViewGroup root(Activity a) {
        // The first child of the content frame, which is the view the activity set as its content.
        return (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
    }

    MotionEvent at(View v) {
        Rect r = new Rect();
        v.getDrawingRect(r);
        // Maps the drawing rect into drag layer coordinates, so the event's centre point is where
        // the view sits for shouldContainerScroll.
        l.getDragLayer().offsetDescendantRectToMyCoords(v, r);
        return MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0);
    }

    String titles() {
        return String.join(" ", pane.getApps().stream().map(i -> i.title).toList());
    }

    @Test
    public void openAndClose() {
        open("Mail");
        View desktop = l.getDragLayer().getChildAt(0);
        vis(VISIBLE, host);
        vis(INVISIBLE, desktop);
        // The default drawer background is a ColorDrawable of 0xE6212121; the bottom inset of 20
        // becomes the content's bottom margin.
        assertEquals(0xE6212121, ((ColorDrawable) v(R.id.apps_customize_bg).getBackground()).getColor());
        l.getDragLayer().dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setSystemWindowInsets(Insets.of(0, 10, 0, 20)).build());
        assertEquals(20, ((FrameLayout.LayoutParams) host.mContent.getLayoutParams()).bottomMargin);
        l.onBackPressed();
        vis(INVISIBLE, host);
        vis(VISIBLE, desktop);
        set("drawer_bg_color_style", "Blur wallpaper");
        open();
        assertTrue(v(R.id.apps_customize_bg).getBackground() instanceof BitmapDrawable);
    }

    @Test
    public void menuEntries() {
        app("Apple", Color.GRAY);
        app("Cherry", Color.RED);
        open();
        ListView m = menu();
        assertEquals(7, m.getCount());
        m.performItemClick(null, SETTINGS, 0);
        assertEquals("DrawerPrefActivity", next());
        l.mBillingManager.setPaid(true);
        menu(SORT);
        choose(1);
        // Sort choice 1 puts Cherry, the red app, before Apple, the gray one.
        assertEquals("Cherry Apple", titles());
        orient(4);
        assertTrue(pane.getPageAt(0) instanceof AppsCustomizeCellLayoutList);
        // The colour is picked in two dialog steps, and storing it ends with the process killed.
        menu(COLOR);
        choose(3);
        choose(1);
        assertEquals(0xFFF44336, SettingData.getDrawerBgColor(l));
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void colourBar() {
        set("apps_sort_new_second", "5");
        app("Cherry", Color.RED);
        open("Mail");
        vis(GONE, bar());
        orient(2);
        vis(VISIBLE, bar());
        assertNotEquals(((RadioButton) v(R.id.color_red)).getButtonDrawable().getColorFilter(),
                ((RadioButton) v(R.id.color_black)).getButtonDrawable().getColorFilter());
        // The red button filters the list to Cherry and stores choice 1; color_all brings both
        // apps back.
        v(R.id.color_red).performClick();
        assertEquals("Cherry", titles());
        assertEquals(1, SettingData.getColorChosen(l));
        v(R.id.color_all).performClick();
        assertEquals(2, pane.getApps().size());
        orient(4);
        vis(GONE, bar());
        set("launcher_model", "launcher_model_ios");
        orient(2);
        vis(GONE, bar());
        set("launcher_model", "");
        set("apps_sort_new_second", "0");
        orient(2);
        vis(GONE, bar());
    }

    @Test
    public void search() {
        open("Mail", "Maps", "Camera");
        ((ViewGroup) pane.getPageAt(0)).getChildAt(1).performClick();
        for (int id : new int[] {R.id.apps_drawer_search_container, R.id.apps_drawer_voice_container}) {
            v(id).performClick();
            Activity s = run(SearchActivity.class, last());
            ListView list = s.findViewById(android.R.id.list);
            assertEquals(1, list.getCount());
            ((EditText) s.findViewById(android.R.id.edit)).setText("ma");
            assertEquals(2, list.getCount());
        }
    }

    @Test
    public void ruler() {
        set("drawer_enable_quick_az_bar", true);
        set("drawer_slide_orientation", "List");
        for (int i = 0; i < 30; i++) {
            app("A" + i, Color.GRAY);
        }
        open("Mango");
        View r = host.mRulerView;
        ListView list = ((AppsCustomizeCellLayoutList) pane.getPageAt(0)).getAppsListView();
        MotionEvent inList = at(list);
        assertFalse(host.shouldContainerScroll(at(r)));
        assertTrue(host.shouldContainerScroll(at(host.mTabsContainer)));
        assertTrue(host.shouldContainerScroll(inList));
        // The centre of slot 13 out of 27 equal slots between the ruler's top and bottom padding;
        // touching there selects list position 30, the first entry after the thirty A apps.
        float y = r.getPaddingTop() + (r.getHeight() - r.getPaddingTop() - r.getPaddingBottom()) / 27f * 13.5f;
        r.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        idle();
        assertEquals(30, list.getSelectedItemPosition());
        // Once the ruler has moved the list, a touch in the list no longer scrolls the container.
        assertFalse(host.shouldContainerScroll(inList));
        assertEquals(1f, r.getAlpha(), 0);
        set("drawer_slide_orientation", "N Style");
        vis(VISIBLE, r);
        assertEquals(0f, r.getAlpha(), 0);
        set("apps_sort_new_second", "5");
        vis(GONE, r);
        set("apps_sort_new_second", "0");
        set("drawer_enable_quick_az_bar", false);
        vis(GONE, r);
    }

    @Test
    public void hiddenApps() {
        open("Mail", "Maps");
        v(R.id.iv_gift_box).performClick();
        // The gift box hides the drawer content until the hide activity's result comes back;
        // clicking that activity's first item hides Mail.
        vis(INVISIBLE, host.mContent);
        Intent hide = last();
        Activity h = run(HideAppsShowActivity.class, hide);
        ((ListView) root(h).getChildAt(0)).performItemClick(null, 0, 0);
        result(hide, h);
        vis(VISIBLE, host.mContent);
        assertEquals("Maps", titles());
        set("common_change_unlock_pattern", "1234");
        menu(HIDE);
        assertEquals("HideAppsShowActivity", next());
        set("common_lock_hidden_app", true);
        menu(HIDE);
        Intent unlock = last();
        Activity u = run(UnlockPatternActivity.class, unlock);
        ((EditText) root(u).getChildAt(0)).setText("1234");
        root(u).getChildAt(1).performClick();
        result(unlock, u);
        assertEquals("HideAppsShowActivity", next());
        set("common_change_unlock_pattern", "");
        menu(HIDE);
        assertEquals("HideAppsShowActivity", next());
    }

    @Test
    public void newFolderOnlyForPaidUser() {
        open("Mail", "Maps");
        // Unpaid users start nothing; paid users in List orientation get a tip toast, and only
        // Horizontal starts ChoseAppsActivity.
        menu(FOLDER);
        assertNull(next());
        l.mBillingManager.setPaid(true);
        set("drawer_slide_orientation", "List");
        menu(FOLDER);
        assertEquals(l.getString(R.string.tip_drawer_list_newfolder_tips), ShadowToast.getTextOfLatestToast());
        assertNull(next());
        set("drawer_slide_orientation", "Horizontal");
        menu(FOLDER);
        assertEquals("ChoseAppsActivity", next());
    }

    @Test
    public void editModeOffByDismiss() {
        open("Mail", "Camera");
        View dismiss = v(R.id.dismiss_edit_button);
        menu(EDIT);
        idle();
        assertTrue(pane.mIsEditMode);
        // Edit mode stores sort 6; the dismiss button turns edit mode off, and a second click
        // keeps it off.
        assertEquals(6, SettingData.getAppsSort(l));
        vis(VISIBLE, dismiss);
        for (int i = 0; i < 2; i++) {
            dismiss.performClick();
            idle();
            assertFalse(pane.mIsEditMode);
        }
        vis(INVISIBLE, dismiss);
        // An app installed while this custom order is set is appended after Camera and Mail when
        // the drawer reopens.
        app("Alarm", Color.GRAY);
        l.onBackPressed();
        v(R.id.all_apps_button).performClick();
        assertEquals("Camera Mail Alarm", titles());
    }
}
