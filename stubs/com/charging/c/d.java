// Stand-in for the charging library's rate dialog: a message, a rate button and a later button.
package com.charging.c;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class d extends Dialog {
    private final Button mRate;
    private final Button mLater;

    public d(Context context) {
        super(context);
        setTitle("Rate us");
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(context);
        message.setId(android.R.id.message);
        message.setText("Enjoying the launcher? Please rate it 5 stars.");
        mRate = button(context, android.R.id.button1, "Rate");
        mLater = button(context, android.R.id.button2, "Later");
        root.addView(message);
        root.addView(mRate);
        root.addView(mLater);
        setContentView(root);
    }

    private static Button button(Context context, int id, String text) {
        Button b = new Button(context);
        b.setId(id);
        b.setText(text);
        return b;
    }

    /** Sets the rate button's listener. */
    public void a(View.OnClickListener listener) {
        mRate.setOnClickListener(listener);
    }

    /** Sets the later button's listener. */
    public void b(View.OnClickListener listener) {
        mLater.setOnClickListener(listener);
    }

    public void c() {
        dismiss();
    }
}
