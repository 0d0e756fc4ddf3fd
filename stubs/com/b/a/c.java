// Stand-in for the analytics library's session class: c(Context) flushes, here it only logs.
package com.b.a;

import android.content.Context;
import android.util.Log;

public class c {
    public static void c(Context context) {
        Log.i("Analytics", "flush " + context.getPackageName());
    }
}
