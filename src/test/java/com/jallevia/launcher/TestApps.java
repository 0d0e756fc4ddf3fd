/*
 * Test helpers that work through the application Context to mimic what the system would do.
 * install() registers a launchable activity with Robolectric's shadow PackageManager, so
 * MAIN/LAUNCHER queries and label lookups find it. screen() and item() insert workspace-screen and
 * favorites rows through the ContentResolver at the LauncherSettings content URIs, using _id
 * values the caller picks. A row that refers to an app takes the ComponentName that install
 * returned.
 */
package com.jallevia.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import org.robolectric.RuntimeEnvironment;

/** Test helpers: installed apps and desktop rows, put in the way the system would. */
final class TestApps {
    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Installs a launchable app whose activity is pkg/.Main with the given label. */
    static ComponentName install(String pkg, String label) {
        ComponentName component = new ComponentName(pkg, pkg + ".Main");
        // If the activity is already registered, its existing ActivityInfo is returned, so a
        // second install of the same package only replaces the labels.
        android.content.pm.ActivityInfo info = shadowOf(context().getPackageManager()).addActivityIfNotPresent(component);
        // Both labels are set so that loading either the activity's or the application's label
        // yields the given text.
        info.nonLocalizedLabel = label;
        info.applicationInfo.nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // addIntentFilterForActivity declares a checked exception for an unknown component. The
        // activity was just added, so the exception is rewrapped as unchecked rather than declared
        // by every caller.
        try {
            shadowOf(context().getPackageManager()).addIntentFilterForActivity(component, filter);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return component;
    }

    /**
     * Inserts a screen row whose _id is the value that item() takes as screen.
     */
    static void screen(long id, int rank) {
        ContentValues values = new ContentValues();
        values.put("_id", id);
        values.put("screenRank", rank);
        context().getContentResolver().insert(LauncherSettings.WorkspaceScreens.CONTENT_URI, values);
    }

    /** A favorites row; component null makes a folder. */
    static long item(long id, String title, ComponentName component, long container, long screen, int cellX, int cellY) {
        ContentValues values = new ContentValues();
        values.put("_id", id);
        values.put("title", title);
        if (component != null) {
            // The launch intent is stored as its URI string. Folders (component null) get no
            // intent column at all.
            values.put("intent", new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setComponent(component).toUri(0));
        }
        // itemType 2 when component is null, the folder case, and 0 otherwise.
        values.put("itemType", component == null ? 2 : 0);
        values.put("container", container);
        values.put("screen", screen);
        values.put("cellX", cellX);
        values.put("cellY", cellY);
        // Every row covers exactly one cell.
        values.put("spanX", 1);
        values.put("spanY", 1);
        context().getContentResolver().insert(LauncherSettings.Favorites.CONTENT_URI, values);
        // Returns the caller's id, not the URI that insert produced.
        return id;
    }
}
