/*
 * Robolectric tests for a desktop folder's A-Z button and its three-button dialog, and for the
 * folder delete button on desktop, hotseat and drawer folders. Each test seeds screens and items
 * through TestApps, then calls open(), which builds a Launcher and taps the first item on a page
 * to open the folder. The test then presses buttons through tap() and answer() and reads Favorites
 * rows back with row(). After a positive answer, awaitKill waits in real time for the process kill
 * before any rows are checked.
 */
package com.jallevia.launcher;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Looper;
import android.os.Process;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import com.model.x.launcher.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/**
 * Undo classify (LauncherClassifyPromptCallback, LauncherUndoClassifyRunnable and its listeners)
 * and folder delete (LauncherDesktopFolderDeleteListener, LauncherDrawerFolderDeleteListener).
 */
@RunWith(RobolectricTestRunner.class)
public class DesktopFolderTest {
    private Launcher launcher;

    private static void screens(long... ids) {
        for (int i = 0; i < ids.length; i++) {
            TestApps.screen(ids[i], i);
        }
    }

    /**
     * Installs package com.t.<title> and places its item at cell (x, 0); the title is both the
     * label and the value the A-Z tests sort on.
     */
    private static void app(long id, String title, long container, long screen, int x) {
        TestApps.item(id, title, TestApps.install("com.t." + title, title), container, screen, x, 0);
    }

    /** screen, cellX, cellY, container; null when gone. */
    private static long[] row(long id) {
        Cursor c = TestApps.context().getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI,
                new String[]{"screen", "cellX", "cellY", "container"}, "_id = ?", new String[]{"" + id}, null);
        // A missing row gives null, which is how the tests assert that a folder or its contents
        // were deleted.
        long[] r = c.moveToNext() ? new long[]{c.getLong(0), c.getLong(1), c.getLong(2), c.getLong(3)} : null;
        c.close();
        return r;
    }

    private static void idle() {
        // Advances the main looper's clock by one second and runs tasks posted with delays up to
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Starts the Launcher and taps the page's first item. */
    private View open(int page) {
        // Builds a fresh Launcher on each call and stores it in the field that tap, answer and
        // keep read; tests seed the database before calling this.
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        View icon = ((ViewGroup) launcher.mWorkspace.getPageAt(page)).getChildAt(0);
        icon.performClick();
        return icon;
    }

    private void tap(int id) {
        launcher.findViewById(id).performClick();
        idle();
    }

    private void answer(int button) {
        // Opens the dialog through the folder's A-Z button, then presses the given DialogInterface
        // button of the latest dialog.
        tap(R.id.folder_az_button);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    private boolean keep() {
        return PreferenceManager.getDefaultSharedPreferences(launcher).getBoolean("pref_keep_classify_folders", false);
    }

    /** Waits for LauncherUndoClassifyRestartRunnable's kill (1 s after LauncherUndoClassifyRunnable). */
    private static void awaitKill() throws InterruptedException {
        // Polls in real time instead of idling the looper, up to 500 × 10 ms (about 5 s), then
        // fails if the kill never happened.
        for (int i = 0; i < 500 && !ShadowProcess.wasKilled(Process.myPid()); i++) {
            Thread.sleep(10);
        }
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void positiveUnpacksFoldersSortsAZ() throws Exception {
        // Folder 10 on screen 1 holds D, b and C, and A sits on screen 5. The expected order is A,
        // b, C, D in cells 0 to 3 of row 0 on screen 1. So the sort ignores case and pulls A in
        // from another screen, while Z on screen 0 and Y in container -101 keep their places.
        screens(0, 1, 5);
        TestApps.item(10, "F", null, -100, 1, 2, 2);
        app(11, "D", 10, 1, 0);
        app(12, "b", 10, 1, 1);
        app(13, "C", 10, 1, 2);
        app(14, "A", -100, 5, 3);
        app(15, "Z", -100, 0, 1);
        app(16, "Y", -101, 0, 0);
        open(1);
        answer(AlertDialog.BUTTON_POSITIVE);
        awaitKill();
        assertNull(row(10));
        long[] sorted = {14, 12, 13, 11};
        for (int i = 0; i < 4; i++) {
            assertArrayEquals(new long[]{1, i, 0, -100}, row(sorted[i]));
        }
        assertArrayEquals(new long[]{0, 1, 0, -100}, row(15));
        assertArrayEquals(new long[]{0, 0, 0, -101}, row(16));
    }

    /** S10 dialog, 4-cell pages: a widget's cell is skipped by its span; a full page adds screen 2. */
    @Test
    public void widgetCellSkippedFullPageAddsScreen() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(TestApps.context()).edit()
                .putString("pref_launcher_model", "launcher_model_s10").commit();
        // Screen 7 gets rank 2, which is why the folder is opened with open(2).
        screens(0, 1, 7);
        TestApps.item(10, "F", null, -100, 7, 0, 0);
        app(11, "D", 10, 7, 0);
        app(12, "B", 10, 7, 1);
        app(13, "C", 10, 7, 2);
        // Item 20 becomes itemType 5 with spanX 2 at cell (0,0) of screen 1, so it takes cells 0
        // and 1 there.
        TestApps.item(20, "W", null, -100, 1, 0, 0);
        ContentValues w = new ContentValues();
        w.put("itemType", 5);
        w.put("spanX", 2);
        TestApps.context().getContentResolver().update(LauncherSettings.Favorites.CONTENT_URI, w, "_id=20", null);
        open(2);
        tap(R.id.folder_az_button);
        // Set after the dialog is up and before it is confirmed, so the unpack works with one-row
        // pages. B and C fill cells 2 and 3 of screen 1, and D no longer fits and goes to a new
        // screen 2 with rank 1.
        Launcher.getDeviceProfile().numRows = 1;
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        awaitKill();
        assertArrayEquals(new long[]{1, 2, 0, -100}, row(12));
        assertArrayEquals(new long[]{1, 3, 0, -100}, row(13));
        assertArrayEquals(new long[]{2, 0, 0, -100}, row(11));
        assertEquals(1, TestApps.context().getContentResolver().query(LauncherSettings.WorkspaceScreens.CONTENT_URI,
                null, "_id = 2 AND screenRank = 1", null, null).getCount());
    }

    @Test
    public void noFolderOffPage0CancelsWithToast() throws Exception {
        // The only other app is A on screen 1. After the positive answer, A stays at cell (2, 0)
        // and a toast reports A-Z sort instead.
        screens(0, 1);
        TestApps.item(10, "F", null, -100, 0, 0, 0);
        app(12, "A", -100, 1, 2);
        open(0);
        answer(AlertDialog.BUTTON_POSITIVE);
        // Alternates real sleeps with looper idles, giving the toast up to about 5 s to appear.
        for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(ShadowToast.showedToast("Now it's A-Z sort."));
        assertFalse(launcher.cancelClassifyFolderDialog.isShowing());
        assertArrayEquals(new long[]{1, 2, 0, -100}, row(12));
    }

    @Test
    public void neutralDismissesNegativeKeeps() {
        TestApps.screen(0, 0);
        TestApps.item(10, "F", null, -100, 0, 0, 0);
        open(0);
        answer(AlertDialog.BUTTON_NEUTRAL);
        assertNotNull(launcher.findViewById(R.id.folder_title));
        assertFalse(keep());
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertNull(launcher.findViewById(R.id.folder_title));
        assertTrue(keep());
        assertNull(launcher.cancelClassifyFolderDialog);
    }

    @Test
    public void deleteFolders() {
        TestApps.screen(0, 0);
        TestApps.item(10, "F", null, -100, 0, 0, 0);
        app(11, "B", 10, 0, 0);
        TestApps.item(20, "H", null, -101, 0, 0, 0);
        // Delete on the desktop folder removes its icon, its own row and its child's row; the
        // hotseat folder is then opened through the hotseat view and deleted the same way.
        View icon = open(0);
        tap(R.id.folder_delete_button);
        assertNull(icon.getParent());
        assertNull(row(10));
        assertNull(row(11));
        ((ViewGroup) launcher.findViewById(R.id.hotseat)).getChildAt(0).performClick();
        tap(R.id.folder_delete_button);
        assertNull(row(20));

        AppsCustomizePagedView drawer = launcher.mAppsCustomizeContent;
        // A drawer folder holding one flattened component name; inside the drawer the A-Z button
        // is GONE, and delete leaves one entry in the drawer's app list.
        drawer.addFolder("T", new ArrayList<>(Arrays.asList("com.t.B/com.t.B.Main")));
        ((ViewGroup) drawer.getPageAt(0)).getChildAt(0).performClick();
        assertEquals(View.GONE, launcher.findViewById(R.id.folder_az_button).getVisibility());
        tap(R.id.folder_delete_button);
        assertEquals(1, drawer.getApps().size());
    }
}
