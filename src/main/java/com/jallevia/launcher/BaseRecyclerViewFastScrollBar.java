/*
 * Draws the fast-scroll thumb of an AllAppsRecyclerView and tests touches against it. draw and
 * isNearPoint both call updateThumb first. It puts the thumb at the list's right edge and slides
 * it down a track by the list's scroll progress, so mThumbOffset matches the latest size and
 * scroll position.
 */
package com.jallevia.launcher;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import com.jallevia.launcher.allapps.AllAppsRecyclerView;

/** The fast-scroll thumb of an AllAppsRecyclerView, placed by the list's scroll position. */
public class BaseRecyclerViewFastScrollBar {
    /** The thumb's top-left corner in the list's coordinates. */
    public final Point mThumbOffset = new Point();
    private final AllAppsRecyclerView mList;
    private final int mThumbWidth;
    private final int mThumbHeight;
    private final int mTouchSlop;
    private final Paint mPaint = new Paint();

    public BaseRecyclerViewFastScrollBar(AllAppsRecyclerView list) {
        mList = list;
        DisplayMetrics dm = list.getResources().getDisplayMetrics();
        mThumbWidth = Utilities.pxFromDp(4, dm);
        mThumbHeight = Utilities.pxFromDp(48, dm);
        mTouchSlop = Utilities.pxFromDp(16, dm);
        mPaint.setColor(0x99FFFFFF);
    }

    private void updateThumb() {
        // The track is the list height less ScrollBarPadding and the thumb: 1000 px, padding 40
        // and a 144 px thumb (48 dp at 3x) give 816, so progress 0.5 puts the thumb's top at 408.
        int track = Math.max(0, mList.getHeight() - mList.ScrollBarPadding - mThumbHeight);
        mThumbOffset.set(mList.getWidth() - mThumbWidth, Math.round(track * mList.getScrollProgress()));
    }

    public void draw(Canvas canvas) {
        // Nothing is drawn when the list cannot scroll in either direction.
        if (mList.canScrollVertically(1) || mList.canScrollVertically(-1)) {
            updateThumb();
            canvas.drawRect(mThumbOffset.x, mThumbOffset.y, mThumbOffset.x + mThumbWidth,
                    mThumbOffset.y + mThumbHeight, mPaint);
        }
    }

    /** Whether the point, in the list's coordinates, is on or near the thumb. */
    public boolean isNearPoint(int x, int y) {
        updateThumb();
        Rect thumb = new Rect(mThumbOffset.x, mThumbOffset.y, mThumbOffset.x + mThumbWidth,
                mThumbOffset.y + mThumbHeight);
        // The touch area grows by 16 dp on every side, so the 4 dp wide thumb is easy to grab.
        thumb.inset(-mTouchSlop, -mTouchSlop);
        return thumb.contains(x, y);
    }
}
