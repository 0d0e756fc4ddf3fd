// Stand-in for material-dialogs' MaterialDialog: title, content and up to three buttons that
// call a b_2 callback, on a framework AlertDialog.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;

public class h {
    private final AlertDialog mDialog;

    public h(Context context, CharSequence title, CharSequence content, CharSequence positive,
             CharSequence negative, CharSequence neutral, final b_2 callback) {
        AlertDialog.Builder b = new AlertDialog.Builder(context).setTitle(title).setMessage(content);
        if (positive != null) {
            b.setPositiveButton(positive, (d, w) -> callback.onPositive(this));
        }
        if (negative != null) {
            b.setNegativeButton(negative, (d, w) -> callback.onNegative(this));
        }
        if (neutral != null) {
            b.setNeutralButton(neutral, (d, w) -> callback.onNeutral(this));
        }
        mDialog = b.create();
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public abstract static class b_2 {
        public void onPositive(h dialog) {
        }

        public void onNegative(h dialog) {
        }

        public void onNeutral(h dialog) {
        }
    }
}
