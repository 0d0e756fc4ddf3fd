/*
 * Holds the authority, uris and constants that LauncherModel and LauncherProvider share; the
 * provider reads the table from the path after the authority, so each TABLE_NAME must match a
 * table it creates.
 */
package com.jallevia.launcher;

import android.net.Uri;

/**
 * The tables that LauncherProvider serves, their addresses and columns.
 */
public final class LauncherSettings {
    public static final String AUTHORITY = "com.model.x.launcher.settings";

    public static final class Favorites {
        public static final String TABLE_NAME = "favorites";
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME);
        /**
         * The notify=false parameter makes the provider skip notifyChange for writes through this
         * uri.
         */
        public static final Uri CONTENT_URI_NO_NOTIFICATION =
                Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME + "?notify=false");
        /**
         * Negative values mark top-level items; loadWorkspace treats any other container as a
         * folder row's _id.
         */
        public static final int CONTAINER_DESKTOP = -100;
        public static final int CONTAINER_HOTSEAT = -101;
        public static final int ITEM_TYPE_APPLICATION = 0;
        public static final int ITEM_TYPE_FOLDER = 2;
    }

    public static final class WorkspaceScreens {
        public static final String TABLE_NAME = "workspaceScreens";
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME);
    }
}
