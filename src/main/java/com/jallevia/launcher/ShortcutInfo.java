package com.jallevia.launcher;

import android.content.Intent;
import android.graphics.drawable.Drawable;

/**
 * An app on the desktop, in a folder or in the drawer.
 */
public class ShortcutInfo extends ItemInfo {
    public Intent intent;
    public Drawable icon;

    public ShortcutInfo() {
        itemType = LauncherSettings.Favorites.ITEM_TYPE_APPLICATION;
    }
}
