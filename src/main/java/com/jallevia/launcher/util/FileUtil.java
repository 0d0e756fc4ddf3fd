package com.jallevia.launcher.util;

import android.os.Environment;

import java.io.File;

public final class FileUtil {
    /** Folder of the downloaded themes, one sub-folder per theme. */
    public static final String THEME_FILE_PATH =
            Environment.getExternalStorageDirectory().getPath() + "/.jallevia/theme/";

    public static boolean isExistsFile(String path) {
        return new File(path).exists();
    }
}
