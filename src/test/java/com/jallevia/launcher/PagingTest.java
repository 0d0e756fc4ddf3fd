/*
 * Robolectric tests for reordering desktop pages by dragging in overview, and for the page
 * indicator markers. drag() presses, moves and releases over page slots through touch() and
 * returns one string. The string holds the page screen ids in order, column 0 of WorkspaceScreens
 * sorted by screenRank, and each marker's image scale. One assert therefore checks view order,
 * saved order and indicator state together.
 */
package com.jallevia.launcher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.jallevia.launcher.util.FileUtil;
import com.model.x.launcher.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Page reorder in overview, and the page indicator markers. */
@RunWith(RobolectricTestRunner.class)
public class PagingTest {
    private Launcher launcher;

    private void touch(int action, int slot) {
        Workspace ws = launcher.mWorkspace;
        // The x of a slot's centre on screen: the page's offset plus half the workspace width,
        // less the current scroll.
        float x = ws.getChildOffset(slot) + ws.getWidth() / 2f - ws.getScrollX();
        long t = SystemClock.uptimeMillis();
        ws.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, ws.getHeight() / 2f, 0));
        // Each event is followed by a one-second idle, which gives the long press time to fire
        // between down and move.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Long press page from, hold it over slot to, drop; gives page ids, saved order, scales. */
    private String drag(int from, int to) {
        touch(MotionEvent.ACTION_DOWN, from);
        touch(MotionEvent.ACTION_MOVE, to);
        touch(MotionEvent.ACTION_UP, to);
        String s = "";
        for (int i = 0; i < 4; i++) {
            s += launcher.mWorkspace.getScreenIdForPageIndex(i);
        }
        Cursor c = launcher.getContentResolver().query(LauncherSettings.WorkspaceScreens.CONTENT_URI,
                null, null, null, "screenRank");
        // Appends column 0 of each row, in screenRank order, after a space.
        for (s += " "; c.moveToNext(); ) {
            s += c.getLong(0);
        }
        return s + scales();
    }

    private PageIndicatorMarker marker(int i) {
        return (PageIndicatorMarker) ((PageIndicator) launcher.findViewById(R.id.page_indicator)).getChildAt(i);
    }

    private String scales() {
        String s = "";
        // Walks markers until getChildAt returns null, so the count follows whatever the indicator
        // holds.
        for (int i = 0; marker(i) != null; i++) {
            s += " " + marker(i).getChildAt(0).getScaleX();
        }
        return s;
    }

    private int imageWidth(int i) {
        return ((BitmapDrawable) ((ImageView) marker(i).getChildAt(0)).getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void dragMovesPageAndSavesRanks() {
        for (int i = 0; i < 4; i++) {
            TestApps.screen(10 + i, i);
        }
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Four pages give five markers: 0.8 for the dragged page, 0.43 for the others and 1.5 for
        // the last. Dragging page 1 to slot 3 gives 10 12 13 11 both in view and in storage, and
        // the 0.8 marker moves with it.
        assertEquals("10111213 10111213 0.8 0.43 0.43 0.43 1.5", drag(0, 0));
        assertEquals("10121311 10121311 0.43 0.43 0.43 0.8 1.5", drag(1, 3));
        assertEquals("10111213 10111213 0.43 0.8 0.43 0.43 1.5", drag(3, 1));
    }

    @Test
    public void markerScalesAndThemeImage() throws Exception {
        File png = new File(FileUtil.THEME_FILE_PATH + "t/ic_pageindicator_current.png");
        png.getParentFile().mkdirs();
        // A 3×3 image in theme folder t, picked up once pref_theme_file_name is t.
        ImageIO.write(new BufferedImage(3, 3, BufferedImage.TYPE_INT_ARGB), "png", png);
        PreferenceManager.getDefaultSharedPreferences(TestApps.context()).edit()
                .putString("pref_theme_file_name", "t").commit();
        TestApps.screen(10, 0);
        TestApps.screen(11, 1);
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        launcher.onLongClick(launcher.mWorkspace.getPageAt(0));
        // After a long click on page 0 the scales are 0.8, 0.43, 1.5; marker 1 shows the 3-pixel
        // theme image and marker 2 a 24-pixel one.
        assertEquals(" 0.8 0.43 1.5 3 24", scales() + " " + imageWidth(1) + " " + imageWidth(2));
        marker(0).inactivate(false, true);
        marker(2).activate(false);
        idle();
        // Activating marker 2 gives it scale 0.8 and the 3-pixel image; inactivate(false, false)
        // then returns it to 1.5 and width 24.
        assertEquals(" 0.43 0.43 0.8 3", scales() + " " + imageWidth(2));
        marker(2).inactivate(false, false);
        idle();
        assertEquals(" 0.43 0.43 1.5 24", scales() + " " + imageWidth(2));
    }
}
