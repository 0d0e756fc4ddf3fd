package com.jallevia.launcher;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

/**
 * The Launcher's root view: the desktop below, the drawer and open folders above it.
 */
public class DragLayer extends FrameLayout {
    public DragLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the event, in this layer's coordinates, falls on the descendant v. */
    public boolean isEventOverView(View v, MotionEvent ev) {
        Rect r = new Rect();
        v.getDrawingRect(r);
        offsetDescendantRectToMyCoords(v, r);
        return r.contains((int) ev.getX(), (int) ev.getY());
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        Rect r = new Rect(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof Insettable) {
                ((Insettable) getChildAt(i)).setInsets(r);
            }
        }
        return insets;
    }
}
