/*
 * Undoes folder classification directly in the favorites provider. It collects the workspace
 * folders that are outside the first page and the hotseat, moves their shortcuts to the desktop
 * and deletes the folder rows. It then packs those shortcuts, together with the loose items from
 * the same pages, in name order starting at page index 1. Finally it starts a thread that restarts
 * the process. If there are no folders, it sets the shared flag, cancels the dialog and returns
 * without any writes.
 */
package com.jallevia.launcher;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

final class LauncherUndoClassifyRunnable implements Runnable {
    final Launcher launcher;
    final boolean[] noClassify;

    LauncherUndoClassifyRunnable(Launcher launcher, boolean[] noClassify) {
        this.launcher = launcher;
        this.noClassify = noClassify;
    }

    public final void run() {
        Uri uri = LauncherSettings.Favorites.CONTENT_URI_NO_NOTIFICATION;
        ContentResolver contentResolver = this.launcher.getContentResolver();
        // Page index 0 and the hotseat are never relaid out.
        long firstScreenId = this.launcher.mWorkspace.getScreenIdForPageIndex(0);
        int columns = (int) Launcher.getDeviceProfile().numColumns;
        int rows = (int) Launcher.getDeviceProfile().numRows;
        // This is the number of cells on one page; a 4 by 5 grid gives 20 cells, indexed 0 to 19.
        int cellCount = columns * rows;
        // Works on a clone, so the removals below leave LauncherModel.sBgWorkspaceItems as it is.
        // ArrayList.clone is shallow, so the item objects are shared.
        ArrayList workspaceItems = (ArrayList) LauncherModel.sBgWorkspaceItems.clone();
        ArrayList folders = new ArrayList();
        List shortcuts = new ArrayList();
        // Items on the first page and in the hotseat are left alone; folders elsewhere get unpacked
        for (int index = workspaceItems.size() - 1; index >= 0; index--) {
            // Walking from the end lets remove() drop the current entry without shifting entries
            // not yet visited.
            ItemInfo itemInfo = (ItemInfo) workspaceItems.get(index);
            if (itemInfo.screenId != firstScreenId
                    && itemInfo.container != LauncherSettings.Favorites.CONTAINER_HOTSEAT) {
                if (!(itemInfo instanceof FolderInfo)) {
                    continue;
                }
                folders.add(itemInfo);
            }
            // This line is reached for first-page items, hotseat items and folders, so
            // workspaceItems ends up holding only the non-folder items outside those places.
            workspaceItems.remove(itemInfo);
        }
        // With no folders to unpack, the flag is set before the dialog is cancelled. The method
        // returns without moving anything or killing the process.
        if (folders.size() == 0) {
            this.noClassify[0] = true;
            if (this.launcher.cancelClassifyFolderDialog != null) {
                this.launcher.cancelClassifyFolderDialog.cancel();
            }
            return;
        }
        for (int index = 0; index < folders.size(); index++) {
            FolderInfo folderInfo = (FolderInfo) folders.get(index);
            Iterator it = folderInfo.contents.iterator();
            while (it.hasNext()) {
                ShortcutInfo shortcutInfo = (ShortcutInfo) it.next();
                // This changes only the in-memory item; the database write below carries the value.
                shortcutInfo.container = LauncherSettings.Favorites.CONTAINER_DESKTOP;
                shortcuts.add(shortcutInfo);
            }
            // Each folder row is deleted once its contents are collected; those shortcuts are
            // given new positions below.
            LauncherModel.deleteItemFromDatabase(this.launcher, folderInfo);
        }
        // Loose items from the later pages join the unpacked shortcuts, so that all of them are
        // sorted and packed together.
        shortcuts.addAll(workspaceItems);
        // Placement starts on the screen at page index 1, so the first page is never written.
        long screenId = this.launcher.mWorkspace.getScreenIdForPageIndex(1);
        if (shortcuts.size() > 0) {
            Collections.sort(shortcuts, LauncherModel.getAppNameComparator());
            // cell is a row-major index within the current page: cellX = cell % columns and cellY
            // = cell / columns. With 4 columns, cell 6 is (2, 1).
            int cell = 0;
            int index = 0;
            while (index < shortcuts.size()) {
                ItemInfo itemInfo = (ItemInfo) shortcuts.get(index);
                long targetScreenId;
                int cellX;
                int cellY;
                Cursor query;
                // Find the next cell that is not taken by an item of one of these types
                while (true) {
                    // When the page is full, a screen row is inserted with id screenId + 1 and
                    // screenRank screenId, and counting restarts at 0. With 20 cells, the 21st
                    // placement goes to (0, 0) on screenId + 1.
                    if (cell >= cellCount) {
                        ContentValues contentValues = new ContentValues();
                        targetScreenId = screenId + 1;
                        contentValues.put("_id", Long.valueOf(targetScreenId));
                        contentValues.put("screenRank", Long.valueOf(screenId));
                        contentResolver.insert(LauncherSettings.WorkspaceScreens.CONTENT_URI, contentValues);
                        cell = 0;
                    } else {
                        targetScreenId = screenId;
                    }
                    cellX = cell % columns;
                    cellY = cell / columns;
                    query = contentResolver.query(uri, null, "screen= ? and cellX = ? and cellY = ?", new String[]{String.valueOf(targetScreenId), String.valueOf(cellX), String.valueOf(cellY)}, null);
                    // A cell counts as free when no row occupies it or when the occupant's
                    // itemType is none of 5, 2, -4 or -2. Otherwise the loop steps past the
                    // occupant.
                    if (!query.moveToNext() || (query.getInt(query.getColumnIndexOrThrow("itemType")) != 5 && query.getInt(query.getColumnIndexOrThrow("itemType")) != 2 && query.getInt(query.getColumnIndexOrThrow("itemType")) != -4 && query.getInt(query.getColumnIndexOrThrow("itemType")) != -2)) {
                        break;
                    }
                    // Steps past the occupant by its spanX, so an occupant two cells wide at cell
                    // 3 moves the probe to cell 5. The plain sum can run past a row end onto the
                    // next row.
                    cell = query.getInt(query.getColumnIndexOrThrow("spanX")) + cell;
                    query.close();
                    // Later probes and the next item start from the screen just chosen, including
                    // a newly inserted one.
                    screenId = targetScreenId;
                }
                ContentValues contentValues2 = new ContentValues();
                contentValues2.put("screen", Long.valueOf(targetScreenId));
                contentValues2.put("cellX", Integer.valueOf(cellX));
                contentValues2.put("cellY", Integer.valueOf(cellY));
                // Container is written only when nonzero, so unpacked shortcuts get the desktop and
                // others keep their current container.
                if (itemInfo.container != 0) {
                    contentValues2.put("container", Long.valueOf(itemInfo.container));
                }
                // Each item's row is matched by its id and written through the same
                // no-notification URI used for the probes.
                contentResolver.update(uri, contentValues2, "_id= ?", new String[]{String.valueOf(itemInfo.id)});
                // The cursor from the probe that found a free cell stays open through the update
                // and is closed here.
                query.close();
                // Moves on by exactly one cell for the placed item, whatever its own span.
                cell += 1;
                index += 1;
                screenId = targetScreenId;
            }
        }
        // Runs even when there is nothing to place. The restart happens on a new thread, so this
        // method returns before the one-second wait and the kill.
        new Thread(new LauncherUndoClassifyRestartRunnable(this)).start();
    }
}
