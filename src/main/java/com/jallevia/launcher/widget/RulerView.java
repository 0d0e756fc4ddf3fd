/*
 * Draws the 27 characters of LETTERS in equal rows filling the padded height and maps touches to
 * those rows. A down or move picks the row under the finger, highlights it in white and calls the
 * listener only when the row changes. Any other action clears the highlight. mTouched, which is -1
 * when nothing is touched, is the state that onDraw and onTouchEvent share.
 */
package com.jallevia.launcher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jallevia.launcher.Utilities;

/** The A-Z index bar: the letters top to bottom; touching one tells the listener. */
public class RulerView extends View {
    public interface OnRulerChangeListener {
        void onRulerChanged(String letter);
    }

    static final String LETTERS = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnRulerChangeListener mListener;
    private int mTouched = -1;

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(Utilities.pxFromDp(11, getResources().getDisplayMetrics()));
    }

    public void setOnRulerChangeListener(OnRulerChangeListener listener) {
        mListener = listener;
    }

    private float letterHeight() {
        // For example, a height of 540 with no padding gives 20 pixels per row.
        return (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / LETTERS.length();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = letterHeight();
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        // The offset from a row's centre to the baseline that centres the glyphs vertically;
        // ascent is negative, hence the sign.
        float baseline = -(mPaint.ascent() + mPaint.descent()) / 2;
        for (int i = 0; i < LETTERS.length(); i++) {
            mPaint.setColor(i == mTouched ? 0xFFFFFFFF : 0xFF9E9E9E);
            canvas.drawText(LETTERS, i, i + 1, x, getPaddingTop() + h * (i + 0.5f) + baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float h = letterHeight();
            // With h at 20, a y of 95 gives row 4, which is "D". A y above or below the bar clamps
            // to "#" or "Z". An h of 0 or less before layout gives -1, which is ignored.
            int i = h <= 0 ? -1 : Math.max(0, Math.min(LETTERS.length() - 1,
                    (int) ((ev.getY() - getPaddingTop()) / h)));
            if (i != mTouched && i >= 0) {
                mTouched = i;
                invalidate();
                if (mListener != null) {
                    mListener.onRulerChanged(LETTERS.substring(i, i + 1));
                }
            }
        } else {
            mTouched = -1;
            invalidate();
        }
        // Returning true keeps the rest of the gesture's events coming to this view.
        return true;
    }
}
