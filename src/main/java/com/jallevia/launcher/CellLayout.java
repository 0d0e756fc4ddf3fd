/*
 * Lays out one desktop page on the grid given by the DeviceProfile's column and row counts. Each
 * child's ItemInfo tag supplies its cell and span. onMeasure sizes the child to its span times the
 * cell size, and onLayout places it at its cell inside the padding. A child with no ItemInfo tag
 * takes a new ItemInfo's default values.
 */
package com.jallevia.launcher;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * One desktop page: children sit on the DeviceProfile grid at their ItemInfo tag's cell and span.
 */
public class CellLayout extends ViewGroup {
    long screenId = -1;

    public CellLayout(Context context) {
        super(context);
    }

    private int cellWidth() {
        // Width inside the padding, floored per column: 1080 px with 40 px of padding over 5
        // columns gives 208.
        return (getMeasuredWidth() - getPaddingLeft() - getPaddingRight())
                / (int) Launcher.getDeviceProfile().numColumns;
    }

    private int cellHeight() {
        return (getMeasuredHeight() - getPaddingTop() - getPaddingBottom())
                / (int) Launcher.getDeviceProfile().numRows;
    }

    private static ItemInfo info(View child) {
        return child.getTag() instanceof ItemInfo ? (ItemInfo) child.getTag() : new ItemInfo();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ItemInfo info = info(child);
            child.measure(MeasureSpec.makeMeasureSpec(info.spanX * cellWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(info.spanY * cellHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ItemInfo info = info(child);
            // Negative cells are clamped to 0, so such a child sits at the top or left edge.
            int left = getPaddingLeft() + Math.max(0, info.cellX) * cellWidth();
            int top = getPaddingTop() + Math.max(0, info.cellY) * cellHeight();
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
