// Stand-in for the colour-picker library's preference: a dialog of a few colours; the chosen
// Integer goes to the change listener and is kept when accepted.
package com.android.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.Preference;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

public class ColorPickerPreference extends Preference {
    private static final int[] COLORS = {0xFF212121, 0xFFF44336, 0xFFFFC107, 0xFF4CAF50,
            0xFF2196F3, 0xFF9C27B0, 0xFF9E9E9E, 0xFFFFFFFF};
    private int mColor;
    private boolean mHexShown;
    private boolean mAlphaShown;

    public ColorPickerPreference(Context context) {
        super(context);
    }

    /** Also offers each colour half transparent. */
    public void b(boolean alpha) {
        mAlphaShown = alpha;
    }

    /** Shows each colour's hex value next to it. */
    public void a(boolean hex) {
        mHexShown = hex;
    }

    /** Sets the current colour, the one marked in the picker. */
    public void a(int color) {
        mColor = color;
    }

    /** Shows the picker. */
    public void a() {
        final int[] colors = new int[mAlphaShown ? COLORS.length * 2 : COLORS.length];
        CharSequence[] labels = new CharSequence[colors.length];
        int checked = -1;
        for (int i = 0; i < colors.length; i++) {
            colors[i] = i < COLORS.length ? COLORS[i] : COLORS[i - COLORS.length] & 0x80FFFFFF;
            SpannableString s = new SpannableString(mHexShown ? "\u25A0  #" + Integer.toHexString(colors[i]).toUpperCase() : "\u25A0");
            s.setSpan(new ForegroundColorSpan(colors[i]), 0, 1, 0);
            labels[i] = s;
            if (colors[i] == mColor) {
                checked = i;
            }
        }
        new AlertDialog.Builder(getContext()).setTitle(getTitle())
                .setSingleChoiceItems(labels, checked, (d, which) -> {
                    d.dismiss();
                    Integer color = colors[which];
                    if (callChangeListener(color)) {
                        mColor = color;
                        persistInt(color);
                    }
                }).show();
    }
}
