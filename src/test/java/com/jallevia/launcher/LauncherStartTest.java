/*
 * Robolectric tests that start the Launcher on a seeded database and on an empty one. They check
 * the desktop pages, the drawer's app list and that the drawer starts hidden. The first test also
 * prints each page's screen id and item labels, and the drawer app count.
 */
package com.jallevia.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Launcher starts with its desktop, hotseat and drawer; also the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest {
    @Test
    public void startsWithDesktopAndDrawer() {
        ComponentName mail = TestApps.install("com.test.mail", "Mail");
        ComponentName camera = TestApps.install("com.test.camera", "Camera");
        TestApps.screen(10, 0);
        // Both items go in container -100 on screen 10, at cells (0,0) and (1,0), so screen 10 is
        // the only page and Mail is its first child.
        TestApps.item(1, "Mail", mail, -100, 10, 0, 0);
        TestApps.item(2, "Camera", camera, -100, 10, 1, 0);

        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();

        Workspace workspace = launcher.mWorkspace;
        assertEquals(1, workspace.getChildCount());
        CellLayout page = (CellLayout) workspace.getPageAt(0);
        System.out.println("Desktop pages: " + workspace.getChildCount());
        for (int i = 0; i < workspace.getChildCount(); i++) {
            CellLayout cells = (CellLayout) workspace.getPageAt(i);
            StringBuilder items = new StringBuilder();
            for (int j = 0; j < cells.getChildCount(); j++) {
                items.append(' ').append(((TextView) cells.getChildAt(j)).getText());
            }
            System.out.println("Page " + i + " (screen " + workspace.getScreenIdForPageIndex(i) + "):" + items);
        }
        System.out.println("Drawer apps: " + launcher.mAppsCustomizeContent.getApps().size());
        assertEquals(2, page.getChildCount());
        assertEquals("Mail", ((TextView) page.getChildAt(0)).getText().toString());
        // The drawer lists both installed apps and starts INVISIBLE, while the all-apps button is
        // shown.
        assertEquals(2, launcher.mAppsCustomizeContent.getApps().size());
        assertTrue(launcher.findViewById(com.model.x.launcher.R.id.all_apps_button).isShown());
        assertEquals(View.INVISIBLE, launcher.mAppsCustomizeTabHost.getVisibility());
    }

    @Test
    public void emptyDatabaseGivesOneEmptyPage() {
        // With no seeded screens the desktop still has one page, and it holds no items.
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        assertEquals(1, launcher.mWorkspace.getChildCount());
        assertEquals(0, ((CellLayout) launcher.mWorkspace.getPageAt(0)).getChildCount());
    }
}
