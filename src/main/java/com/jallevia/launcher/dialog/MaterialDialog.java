/*
 * Builds the dialog's whole view in code: a vertical column with a title, a message and a row of
 * two borderless buttons aligned to the end. The title, the message and both buttons start hidden.
 * Each public setter fills one part and makes it visible, so the dialog shows only the parts that
 * were set. A button runs just the listener it was given, and nothing here dismisses the dialog on
 * a click.
 */
package com.jallevia.launcher.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A plain dialog: title, message and a positive and a negative button (ids android.R.id.button1/2). */
public class MaterialDialog extends Dialog {
    private final TextView mTitle;
    private final TextView mMessage;
    private final Button mPositive;
    private final Button mNegative;

    public MaterialDialog(Context context) {
        super(context);
        // This must come before setContentView, and the platform enforces that order. It also
        // removes the window's own title, so setTitle shows its text only through mTitle.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Converts 24dp to pixels: at density 2.0, pad is 48, so the bottom padding is 24.
        int pad = Math.round(24 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        mTitle = text(root, android.R.id.title, 20);
        mMessage = text(root, android.R.id.message, 16);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(android.view.Gravity.END);
        // The negative button is added first so that, with the row's END gravity, the positive
        // button sits at the end.
        mNegative = button(buttons, android.R.id.button2);
        mPositive = button(buttons, android.R.id.button1);
        root.addView(buttons);
        setContentView(root);
    }

    private static TextView text(LinearLayout root, int id, int sp) {
        TextView t = new TextView(root.getContext());
        t.setId(id);
        t.setTextSize(sp);
        t.setVisibility(View.GONE);
        root.addView(t);
        return t;
    }

    private static Button button(LinearLayout row, int id) {
        Button b = new Button(row.getContext(), null, android.R.attr.borderlessButtonStyle);
        b.setId(id);
        b.setVisibility(View.GONE);
        row.addView(b);
        return b;
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitle.setText(title);
        mTitle.setVisibility(View.VISIBLE);
    }

    public void setMessage(CharSequence message) {
        mMessage.setText(message);
        mMessage.setVisibility(View.VISIBLE);
    }

    public void setPositiveButton(CharSequence text, View.OnClickListener listener) {
        mPositive.setText(text);
        mPositive.setOnClickListener(listener);
        mPositive.setVisibility(View.VISIBLE);
    }

    public void setNegativeButton(CharSequence text, View.OnClickListener listener) {
        mNegative.setText(text);
        mNegative.setOnClickListener(listener);
        mNegative.setVisibility(View.VISIBLE);
    }
}
