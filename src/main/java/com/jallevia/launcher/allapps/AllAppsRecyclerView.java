package com.jallevia.launcher.allapps;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.GridView;

import com.jallevia.launcher.BaseRecyclerViewFastScrollBar;

/** The "N Style" drawer grid, with a fast-scroll thumb along its right edge. */
public class AllAppsRecyclerView extends GridView {
    /** Space at the bottom that the thumb keeps clear of. */
    public int ScrollBarPadding;
    private final BaseRecyclerViewFastScrollBar mScrollbar;

    public AllAppsRecyclerView(Context context) {
        super(context);
        mScrollbar = new BaseRecyclerViewFastScrollBar(this);
        setVerticalScrollBarEnabled(false);
    }

    public BaseRecyclerViewFastScrollBar getScrollbar() {
        return mScrollbar;
    }

    /** How far the list is scrolled, 0 at the top to 1 at the bottom. */
    public float getScrollProgress() {
        int range = computeVerticalScrollRange() - computeVerticalScrollExtent();
        return range <= 0 ? 0 : Math.min(1f, (float) computeVerticalScrollOffset() / range);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        mScrollbar.draw(canvas);
    }
}
