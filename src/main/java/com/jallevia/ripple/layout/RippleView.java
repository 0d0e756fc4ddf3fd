/*
 * Makes a RelativeLayout clickable and gives it a RippleDrawable foreground, starting in colour
 * 0x33000000 and recolourable from a colour resource; each performClick runs the normal click
 * handling and then notifies the completion listener, if one is set.
 */
package com.jallevia.ripple.layout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** A layout that ripples when tapped and then tells its listener that the tap is complete. */
public class RippleView extends RelativeLayout {
    public interface OnRippleCompleteListener {
        void onComplete();
    }

    private OnRippleCompleteListener mListener;

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setRipple(0x33000000);
    }

    public void setOnRippleCompleteListener(OnRippleCompleteListener listener) {
        mListener = listener;
    }

    /** Sets the ripple colour from a colour resource. */
    public void setRippleColor(int colorRes) {
        setRipple(getResources().getColor(colorRes));
    }

    private void setRipple(int color) {
        // The null content layer means only the ripple is drawn over the children; the white
        // ColorDrawable is a mask whose colour is not painted, so it only clips the ripple to the
        // view bounds.
        setForeground(new RippleDrawable(ColorStateList.valueOf(color), null,
                new ColorDrawable(Color.WHITE)));
    }

    @Override
    public boolean performClick() {
        // The superclass result is dropped, so true is returned whether or not an OnClickListener
        // ran.
        super.performClick();
        if (mListener != null) {
            mListener.onComplete();
        }
        return true;
    }
}
