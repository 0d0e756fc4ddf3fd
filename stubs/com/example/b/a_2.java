// Stand-in for the feedback library: opens an e-mail to the developer about the package.
package com.example.b;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public class a_2 {
    private static final String FEEDBACK_ADDRESS = "feedback@jallevia.com";

    /** color is the caller's theme colour; a plain mail app has no use for it. */
    public static void a(Context context, String packageName, int color) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + FEEDBACK_ADDRESS));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback: " + packageName);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("Feedback", "no mail app", e);
        }
    }
}
