/*
 * Resolves the theme's primary and icon colours: the value stored in preferences, or the app's
 * colour resource when none is stored.
 */
package com.jallevia.launcher.theme;

import android.content.Context;

import com.jallevia.launcher.setting.data.SettingData;
import com.model.x.launcher.R;

public final class ThemeUtil {
    public static int getColorPrimary(Context context) {
        return SettingData.getThemeColorPrimary(context, context.getColor(R.color.theme_color_primary));
    }

    public static int getIconColorPrimary(Context context) {
        return SettingData.getThemeIconColorPrimary(context, context.getColor(R.color.theme_icon_color_primary));
    }
}
