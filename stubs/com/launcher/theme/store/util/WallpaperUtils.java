// Stand-in for the theme store's wallpaper helper: the blurred slice of the wallpaper behind a page.
package com.launcher.theme.store.util;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

public class WallpaperUtils {
    private static final int SCALE = 8;

    /** The wallpaper's slice for the page, scaled down and back up; a small empty bitmap without a wallpaper. */
    public static Bitmap getScreenBitmapBlur(Context context, int page, int pageCount) {
        Drawable d;
        try {
            d = WallpaperManager.getInstance(context).peekDrawable();
        } catch (RuntimeException | LinkageError e) {
            d = null; // no permission to read it, or no wallpaper service (as under Robolectric 4.18 on sdk 35)
        }
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return Bitmap.createBitmap(SCALE, SCALE, Bitmap.Config.ARGB_8888);
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int sw = dm.widthPixels;
        int sh = dm.heightPixels;
        int fullW = Math.max(sw, d.getIntrinsicWidth() * sh / d.getIntrinsicHeight());
        int x = pageCount > 1 ? (fullW - sw) * page / (pageCount - 1) : (fullW - sw) / 2;
        Bitmap small = Bitmap.createBitmap(Math.max(1, sw / SCALE), Math.max(1, sh / SCALE), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(small);
        canvas.scale(1f / SCALE, 1f / SCALE);
        canvas.translate(-x, 0);
        d.setBounds(0, 0, fullW, sh);
        d.draw(canvas);
        return Bitmap.createScaledBitmap(small, sw, sh, true);
    }
}
