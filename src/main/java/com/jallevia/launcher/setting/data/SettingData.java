/*
 * Each accessor fetches the default SharedPreferences anew, so every reader and the preference
 * screens share one store keyed by these strings. Setters write with apply(), which updates the
 * in-memory values at once and writes to disk in the background, so a getter called right
 * afterwards sees the new value. A key must be read with the same type it was written with. The
 * int keys use getInt and putInt, while list keys hold strings that getInt parses, and
 * SharedPreferences throws ClassCastException on a type mismatch. getIsVerticalOrientation and
 * getDrawerBgColor derive their results from other stored values.
 */
package com.jallevia.launcher.setting.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Every setting the launcher reads, each under one key of the default SharedPreferences. List
 * preferences store strings, so numeric list values are parsed on read.
 */
public final class SettingData {
    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Parses the stored string, so "2" gives 2. When the key is absent, the default string is
     * parsed the same way. A stored text that is not an integer makes Integer.parseInt throw
     * NumberFormatException.
     */
    private static int getInt(Context context, String key, String def) {
        return Integer.parseInt(prefs(context).getString(key, def));
    }

    public static int getSearchBarBg(Context context) {
        return getInt(context, "pref_search_bar_bg", "1");
    }

    public static boolean getNightModeEnable(Context context) {
        return prefs(context).getBoolean("pref_night_mode_enable", false);
    }

    public static void setNightModeEnable(Context context, boolean value) {
        prefs(context).edit().putBoolean("pref_night_mode_enable", value).apply();
    }

    public static boolean getNightModeRegularEnable(Context context) {
        return prefs(context).getBoolean("pref_night_mode_regular_enable", false);
    }

    /** The day of the month on which the schedule was overridden by hand, 0 for none. */
    public static int getNightModeRegularTag(Context context) {
        return prefs(context).getInt("pref_night_mode_regular_tag", 0);
    }

    public static String getNightModeStartTime(Context context) {
        return prefs(context).getString("pref_night_mode_start_time", "22:00");
    }

    public static String getNightModeEndTime(Context context) {
        return prefs(context).getString("pref_night_mode_end_time", "6:00");
    }

    public static String getThemeFileName(Context context) {
        return prefs(context).getString("pref_theme_file_name", "");
    }

    public static boolean getDrawerEnableQuickAZBar(Context context) {
        return prefs(context).getBoolean("pref_drawer_enable_quick_az_bar", false);
    }

    /**
     * Stores true and takes no value to store.
     */
    public static void setDrawerEnableQuickAZBar(Context context) {
        prefs(context).edit().putBoolean("pref_drawer_enable_quick_az_bar", true).apply();
    }

    public static String getDrawerOrientation(Context context) {
        return prefs(context).getString("pref_drawer_slide_orientation", "Horizontal");
    }

    public static void setDrawerOrientation(Context context, String value) {
        prefs(context).edit().putString("pref_drawer_slide_orientation", value).apply();
    }

    /** Every orientation but the horizontal pages scrolls vertically. */
    public static boolean getIsVerticalOrientation(Context context) {
        // The comparison is exact and case-sensitive, so "horizontal" or any other text counts as
        // vertical.
        return !"Horizontal".equals(getDrawerOrientation(context));
    }

    public static boolean getCommonLockHiddenApp(Context context) {
        return prefs(context).getBoolean("pref_common_lock_hidden_app", false);
    }

    public static String getCommonChangeUnlockPattern(Context context) {
        return prefs(context).getString("pref_common_change_unlock_pattern", "");
    }

    public static String getDrawerBgColorStyle(Context context) {
        return prefs(context).getString("pref_drawer_bg_color_style", "Dark");
    }

    public static void setDrawerBgColorStyle(Context context, String value) {
        prefs(context).edit().putString("pref_drawer_bg_color_style", value).apply();
    }

    /** The drawer's background colour for the chosen style. */
    public static int getDrawerBgColor(Context context) {
        // Worked through: "Light" gives 0xFFF5F5F5, and "Custom" gives the stored custom colour or
        // 0xFF37474F. "Blur wallpaper" gives 0, whose alpha byte is 0, so it is fully transparent.
        // "Dark" or any other text falls through to 0xE6212121, which has alpha 230 of 255.
        String style = getDrawerBgColorStyle(context);
        if ("Light".equals(style)) {
            return 0xFFF5F5F5;
        } else if ("Custom".equals(style)) {
            return getDrawerCustomBgColor(context);
        } else if ("Blur wallpaper".equals(style)) {
            return 0x00000000;
        }
        return 0xE6212121;
    }

    public static int getDrawerCustomBgColor(Context context) {
        return prefs(context).getInt("pref_drawer_bg_color", 0xFF37474F);
    }

    /**
     * Writes the same key that getDrawerCustomBgColor reads.
     */
    public static void setDrawerIconBgColor(Context context, int color) {
        prefs(context).edit().putInt("pref_drawer_bg_color", color).apply();
    }

    /** 0 A-Z, 5 by icon colour, 6 the custom order. */
    public static int getAppsSort(Context context) {
        return getInt(context, "pref_apps_sort_new_second", "0");
    }

    public static void setAppsSort(Context context, int sort) {
        // Stored as a string, not an int, because the list preference and getInt both read this
        // key with getString. putInt here would make those reads throw ClassCastException.
        prefs(context).edit().putString("pref_apps_sort_new_second", String.valueOf(sort)).apply();
    }

    /** 0 all, then 1 to 6: red, yellow, green, blue, purple, grey. */
    public static int getColorChosen(Context context) {
        return prefs(context).getInt("pref_color_chosen", 0);
    }

    public static void setColorChosen(Context context, int color) {
        prefs(context).edit().putInt("pref_color_chosen", color).apply();
    }

    /** The custom drawer order: component names, one after another. */
    public static String getAppsCustomOrder(Context context) {
        return prefs(context).getString("pref_apps_custom_order", "");
    }

    public static void setAppsCustomOrder(Context context, String order) {
        prefs(context).edit().putString("pref_apps_custom_order", order).apply();
    }

    /** Component names of the apps the drawer leaves out. */
    public static Set<String> getHiddenApps(Context context) {
        // Copied into a new set because the set getStringSet returns must not be modified, while
        // the caller may change the copy freely.
        return new HashSet<String>(prefs(context).getStringSet("pref_hidden_apps", new HashSet<String>()));
    }

    public static void setHiddenApps(Context context, Set<String> apps) {
        prefs(context).edit().putStringSet("pref_hidden_apps", apps).apply();
    }

    public static String getLauncherModel(Context context) {
        return prefs(context).getString("pref_launcher_model", "launcher_model_normal");
    }

    public static String getDesktopSearchPage(Context context) {
        return prefs(context).getString("pref_desktop_search_page", "enhanced_search_page");
    }

    public static boolean getIsDrawerHideMenu(Context context) {
        return prefs(context).getBoolean("pref_drawer_hide_menu", false);
    }

    public static boolean getHideNotificationBar(Context context) {
        return prefs(context).getBoolean("pref_hide_notification_bar", false);
    }

    /** Index into pref_desktop_margin_entries. */
    public static int getDesktopHorizontalMargin(Context context) {
        return getInt(context, "pref_desktop_horizontal_margin", "1");
    }

    public static int getDesktopVerticalMargin(Context context) {
        return getInt(context, "pref_desktop_vertical_margin", "1");
    }

    /** Component names of the recently opened apps, newest first, that the search page shows. */
    public static String[] getRecentApps(Context context) {
        String value = prefs(context).getString("pref_recent_apps", "");
        // The empty check is needed because "".split(";") yields one empty element, not an empty
        // array. Otherwise "a/b;c/d" gives two entries, and split drops trailing empty parts.
        return value.isEmpty() ? new String[0] : value.split(";");
    }

    public static void setRecentApps(Context context, String[] apps) {
        // Joins the names with ";" so getRecentApps can split them back: {"a/b", "c/d"} becomes
        // "a/b;c/d". An empty array becomes "", which reads back as no apps.
        prefs(context).edit().putString("pref_recent_apps", String.join(";", Arrays.asList(apps))).apply();
    }

    /** The theme's primary colour, def when no theme set one. */
    public static int getThemeColorPrimary(Context context, int def) {
        // Stored as an int, so def is returned only when the key is absent.
        return prefs(context).getInt("pref_theme_color_primary", def);
    }

    public static int getThemeIconColorPrimary(Context context, int def) {
        return prefs(context).getInt("pref_theme_icon_color_primary", def);
    }
}
