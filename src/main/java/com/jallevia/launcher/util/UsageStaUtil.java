/*
 * Renders the DragLayer into a full-size bitmap and writes it as a PNG in the app's files folder.
 * The work is skipped when the file already exists.
 */
package com.jallevia.launcher.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.jallevia.launcher.DragLayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class UsageStaUtil {
    /** Saves a PNG of the screen with the drawer open to the files folder, once. */
    public static void checkDrawerScreenShot(Context context, DragLayer dragLayer) throws IOException {
        File file = new File(context.getFilesDir(), "drawer_screenshot.png");
        // The width or height is zero before layout, and Bitmap.createBitmap throws on a zero
        // size.
        if (file.exists() || dragLayer.getWidth() == 0 || dragLayer.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(dragLayer.getWidth(), dragLayer.getHeight(),
                Bitmap.Config.ARGB_8888);
        dragLayer.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        bitmap.recycle();
    }
}
