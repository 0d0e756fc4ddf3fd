/*
 * Loads the desktop from LauncherProvider into two static lists that callers share, and keeps the
 * item list in step when rows are deleted. loadWorkspace clears and refills both lists, reading
 * screens before items and attaching folder children only after every item row is read.
 * getAppNameComparator orders items by title, ignoring case.
 */
package com.jallevia.launcher;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;

/**
 * The desktop as loaded from LauncherProvider: top-level items and the screens in rank order.
 */
public class LauncherModel {
    /**
     * Holds only items whose container is the desktop or hotseat; a folder's children are kept in
     * that folder's contents instead.
     */
    static ArrayList<ItemInfo> sBgWorkspaceItems = new ArrayList<ItemInfo>();
    static ArrayList<Long> sBgWorkspaceScreens = new ArrayList<Long>();

    /** Reads both tables; folder contents go into their FolderInfo. An empty table gets one screen. */
    public static void loadWorkspace(Context context) {
        ContentResolver resolver = context.getContentResolver();
        sBgWorkspaceItems.clear();
        sBgWorkspaceScreens.clear();
        Cursor c = resolver.query(LauncherSettings.WorkspaceScreens.CONTENT_URI, null, null, null,
                "screenRank, _id");
        while (c.moveToNext()) {
            sBgWorkspaceScreens.add(c.getLong(c.getColumnIndexOrThrow("_id")));
        }
        c.close();
        // The placeholder row uses _id 1 and rank 0, and 1 is added to the list either way, so
        // after loading the screen list is never empty.
        if (sBgWorkspaceScreens.isEmpty()) {
            ContentValues values = new ContentValues();
            values.put("_id", 1L);
            values.put("screenRank", 0);
            resolver.insert(LauncherSettings.WorkspaceScreens.CONTENT_URI, values);
            sBgWorkspaceScreens.add(1L);
        }
        HashMap<Long, FolderInfo> folders = new HashMap<Long, FolderInfo>();
        // Children are attached after the loop, so a child row sorted by _id ahead of its folder
        // still finds it.
        ArrayList<ShortcutInfo> folderItems = new ArrayList<ShortcutInfo>();
        c = resolver.query(LauncherSettings.Favorites.CONTENT_URI, null, null, null, "_id");
        while (c.moveToNext()) {
            ItemInfo item;
            int itemType = c.getInt(c.getColumnIndexOrThrow("itemType"));
            long id = c.getLong(c.getColumnIndexOrThrow("_id"));
            if (itemType == LauncherSettings.Favorites.ITEM_TYPE_FOLDER) {
                FolderInfo folder = new FolderInfo();
                folders.put(id, folder);
                item = folder;
            } else {
                ShortcutInfo shortcut = new ShortcutInfo();
                // A shortcut whose intent is null or fails to parse is skipped by the continue
                // below, so it reaches neither the list nor any folder.
                String intent = c.getString(c.getColumnIndexOrThrow("intent"));
                try {
                    shortcut.intent = intent == null ? null : Intent.parseUri(intent, 0);
                } catch (URISyntaxException e) {
                    shortcut.intent = null;
                }
                if (shortcut.intent == null) {
                    continue;
                }
                item = shortcut;
            }
            item.id = id;
            item.itemType = itemType;
            item.title = c.getString(c.getColumnIndexOrThrow("title"));
            item.container = c.getLong(c.getColumnIndexOrThrow("container"));
            item.screenId = c.getLong(c.getColumnIndexOrThrow("screen"));
            item.cellX = c.getInt(c.getColumnIndexOrThrow("cellX"));
            item.cellY = c.getInt(c.getColumnIndexOrThrow("cellY"));
            item.spanX = c.getInt(c.getColumnIndexOrThrow("spanX"));
            item.spanY = c.getInt(c.getColumnIndexOrThrow("spanY"));
            // Items in any other container are treated as folder children; only shortcuts are kept
            // for that, so a folder row stored inside another container stays only in the folders
            // map.
            if (item.container == LauncherSettings.Favorites.CONTAINER_DESKTOP
                    || item.container == LauncherSettings.Favorites.CONTAINER_HOTSEAT) {
                sBgWorkspaceItems.add(item);
            } else if (item instanceof ShortcutInfo) {
                folderItems.add((ShortcutInfo) item);
            }
        }
        c.close();
        for (ShortcutInfo item : folderItems) {
            // A child's container is its folder's row id: container 7 joins the folder whose _id
            // is 7, and a child with no matching folder is dropped.
            FolderInfo folder = folders.get(item.container);
            if (folder != null) {
                folder.contents.add(item);
            }
        }
    }

    public static void deleteItemFromDatabase(Context context, ItemInfo item) {
        context.getContentResolver().delete(LauncherSettings.Favorites.CONTENT_URI, "_id = ?",
                new String[]{String.valueOf(item.id)});
        sBgWorkspaceItems.remove(item);
    }

    /** Removes the folder's row and the rows of the items it holds. */
    public static void deleteFolderContentsFromDatabase(Context context, FolderInfo info) {
        String id = String.valueOf(info.id);
        // For folder id 12 this deletes the row with _id 12 and every row whose container is 12;
        // only direct children are matched.
        context.getContentResolver().delete(LauncherSettings.Favorites.CONTENT_URI,
                "_id = ? OR container = ?", new String[]{id, id});
        sBgWorkspaceItems.remove(info);
    }

    private static String title(ItemInfo info) {
        // A null title becomes an empty string, so the comparator never calls toString on null and
        // such items sort first.
        return info.title == null ? "" : info.title.toString();
    }

    public static Comparator<ItemInfo> getAppNameComparator() {
        return new Comparator<ItemInfo>() {
            @Override
            public int compare(ItemInfo a, ItemInfo b) {
                return title(a).compareToIgnoreCase(title(b));
            }
        };
    }
}
