// Stand-in for the launcher library's preference store: ints kept in a named preferences file.
package com.liblauncher.a;

import android.content.Context;

public class a_2 {
    private final Context mContext;

    private a_2(Context context) {
        mContext = context.getApplicationContext();
    }

    public static a_2 a(Context context) {
        return new a_2(context);
    }

    /** The preferences file name: the app's default preferences. */
    public static String b(Context context) {
        return context.getPackageName() + "_preferences";
    }

    public void b(String file, String key, int value) {
        mContext.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
