/*
 * Lays pages side by side one stride apart, scrolls them with the finger and snaps to a page on
 * release. mCurrentPage holds the settled page and mNextPage the target of a running snap;
 * snapToPage sets the target, and the animator's end listener promotes it and updates the
 * indicator. Touches are intercepted once they pass the touch slop, or always while mDragView is
 * set. In that mode moves go to dragTo, which posts a delayed ReorderRunnable, and up or cancel
 * ends the drag through endReordering.
 */
package com.jallevia.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Full-size pages side by side, scrolled by touch and snapped to a page. While a page is being
 * reordered (startReordering), holding it over another page's slot moves it there.
 */
public class PagedView extends ViewGroup {
    private static final int PAGE_SNAP_DURATION = 300;
    private static final int REORDERING_SIDE_PAGE_HOVER_TIMEOUT = 100;
    /**
     * Duration of the dragged page's slide back to zero translation when the drag ends.
     */
    public int REORDERING_REORDER_REPOSITION_DURATION = 300;

    protected int mCurrentPage;
    /**
     * -1 means no snap is in flight, and getNextPage then falls back to mCurrentPage.
     */
    protected int mNextPage = -1;
    public View mDragView;
    public PageIndicator mPageIndicator;
    public PageIndicator mHotseatPageIndicator;

    /**
     * Page the dragged page hovers over with a reorder posted for it, or -1 when none is pending.
     */
    private int mSidePageHoverIndex = -1;
    private Runnable mSidePageHoverRunnable;
    /**
     * Stays false from startReordering until the first move, so layout and scroll changes don't
     * position the drag view before the finger has moved it.
     */
    private boolean mDragMoved;
    private ValueAnimator mScrollAnim;
    private VelocityTracker mVelocityTracker;
    private float mDownX;
    private float mLastX;
    /**
     * True once the current gesture has passed the touch slop. It also stops onLayout from
     * resetting the scroll mid-gesture.
     */
    private boolean mScrolling;
    private final int mTouchSlop;
    private final int mFlingVelocity;

    public PagedView(Context context) {
        this(context, null);
    }

    public PagedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ViewConfiguration config = ViewConfiguration.get(context);
        mTouchSlop = config.getScaledTouchSlop();
        // Four times the platform minimum, so only a fast swipe skips the nearest-page rounding on
        // release.
        mFlingVelocity = config.getScaledMinimumFlingVelocity() * 4;
    }

    static int resetSidePageHoverIndex(PagedView pagedView) {
        pagedView.mSidePageHoverIndex = -1;
        return -1;
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    /** The page a running snap is heading to, else the current page. */
    public int getNextPage() {
        return mNextPage != -1 ? mNextPage : mCurrentPage;
    }

    public View getPageAt(int index) {
        return getChildAt(index);
    }

    public int getPageCount() {
        return getChildCount();
    }

    public void setCurrentPage(int page) {
        if (mScrollAnim != null) {
            mScrollAnim.cancel();
        }
        // Clamped to the valid range. With no children, min gives -1 and max raises it to 0.
        mCurrentPage = Math.max(0, Math.min(getChildCount() - 1, page));
        scrollTo(mCurrentPage * getPageStride(), 0);
        if (mPageIndicator != null) {
            mPageIndicator.setActiveMarker(mCurrentPage);
        }
    }

    protected int getPageWidth() {
        return getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
    }

    /** Distance between the left edges of neighbouring pages. */
    protected int getPageStride() {
        return getPageWidth();
    }

    public int getChildOffset(int index) {
        return getPaddingLeft() + index * getPageStride();
    }

    public int getViewportOffsetX() {
        return 0;
    }

    protected void onRemoveView(View v, boolean deletePermanently) {
    }

    /** Called when a reordering drag is dropped. */
    protected void onPagesReordered() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Every page gets exactly the inner width and height, so pages are full-size.
        int childWidth = MeasureSpec.makeMeasureSpec(getPageWidth(), MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(
                height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Page i starts at paddingLeft plus i strides. For example, padding 0 and stride 1080
            // put page 2's left edge at 2160.
            int left = getChildOffset(i);
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(),
                    getPaddingTop() + child.getMeasuredHeight());
        }
        // Realigns the scroll to the current page after size changes, but not while a snap
        // animation or a finger scroll owns scrollX.
        if (mScrollAnim == null && !mScrolling) {
            scrollTo(mCurrentPage * getPageStride(), 0);
        }
        if (mDragView != null && mDragMoved) {
            positionDragView();
        }
    }

    public void snapToPage(int page) {
        page = Math.max(0, Math.min(getChildCount() - 1, page));
        if (mScrollAnim != null) {
            mScrollAnim.cancel();
        }
        mNextPage = page;
        // Starts from the present scroll, so a snap begun mid-drag moves on smoothly instead of
        // jumping.
        final ValueAnimator anim = ValueAnimator.ofInt(getScrollX(), page * getPageStride());
        mScrollAnim = anim;
        anim.setDuration(PAGE_SNAP_DURATION);
        anim.addUpdateListener(a -> scrollTo((Integer) a.getAnimatedValue(), 0));
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A snap cancelled by a newer one still gets onAnimationEnd. This check keeps the
                // stale animator from overwriting the newer target.
                if (mScrollAnim != anim) {
                    return;
                }
                mScrollAnim = null;
                mCurrentPage = mNextPage;
                mNextPage = -1;
                if (mPageIndicator != null) {
                    mPageIndicator.setActiveMarker(mCurrentPage);
                }
            }
        });
        anim.start();
    }

    /** Starts dragging the page; the drag ends with the touch that carries it. */
    public void startReordering(View page) {
        mDragView = page;
        mDragMoved = false;
        mSidePageHoverIndex = -1;
        // A raised translationZ draws the dragged page above its neighbours.
        page.setTranslationZ(1);
    }

    /** Ends the drag; a drop first completes a pending move and then reports the new order. */
    protected void endReordering(boolean drop) {
        if (mDragView == null) {
            return;
        }
        // With a pending target on drop, the posted runnable is cancelled and run at once, so the
        // move happens without waiting out the hover timeout.
        removeCallbacks(mSidePageHoverRunnable);
        if (drop && mSidePageHoverIndex != -1) {
            mSidePageHoverRunnable.run();
        }
        mSidePageHoverIndex = -1;
        mDragView.setTranslationZ(0);
        // translationX is relative to the page's layout position, so animating it to 0 returns the
        // page to its own slot.
        mDragView.animate().translationX(0).setDuration(REORDERING_REORDER_REPOSITION_DURATION);
        mDragView = null;
        if (drop) {
            onPagesReordered();
        }
    }

    private void positionDragView() {
        // Content x of the touch is x plus scrollX, minus the page's left edge and half its width.
        // For example, touch 600, scroll 1080, left 1080 and width 1000 give a translation of 100.
        mDragView.setTranslationX(mLastX + getScrollX() - mDragView.getLeft() - mDragView.getWidth() / 2f);
    }

    /** Moves the dragged page with the touch and posts a reorder when it stays over another slot. */
    private void dragTo(float x) {
        mLastX = x;
        mDragMoved = true;
        positionDragView();
        int dragIndex = indexOfChild(mDragView);
        // Page index whose centre is nearest the touch. For example, touch 900, scroll 0, padding
        // 0, width and stride 1080 give (900 - 540) / 1080, about 0.33, which rounds to 0. max(1,
        // stride) avoids dividing by zero before measurement.
        float slot = (x + getScrollX() - getPaddingLeft() - getPageWidth() / 2f) / Math.max(1, getPageStride());
        int pageUnderPoint = Math.max(0, Math.min(getChildCount() - 1, Math.round(slot)));
        // Going back over its own slot cancels any pending move.
        if (pageUnderPoint == dragIndex) {
            removeCallbacks(mSidePageHoverRunnable);
            mSidePageHoverIndex = -1;
        } else if (pageUnderPoint != mSidePageHoverIndex) {
            removeCallbacks(mSidePageHoverRunnable);
            mSidePageHoverIndex = pageUnderPoint;
            mSidePageHoverRunnable = new ReorderRunnable(this, pageUnderPoint, dragIndex);
            postDelayed(mSidePageHoverRunnable, REORDERING_SIDE_PAGE_HOVER_TIMEOUT);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Keeps the dragged page under the finger while the pages scroll beneath it.
        if (mDragView != null && mDragMoved) {
            positionDragView();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true takes the gesture from the children, but the event that triggers this is
        // not delivered to onTouchEvent, so non-down events are forwarded here by hand.
        if (mDragView != null) {
            if (ev.getActionMasked() != MotionEvent.ACTION_DOWN) {
                onTouchEvent(ev);
            }
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mScrolling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Interception waits until horizontal travel exceeds the slop, leaving taps and
                // long presses to the pages.
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mScrolling = true;
                    mLastX = ev.getX();
                }
                break;
        }
        return mScrolling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The tracker lives for one gesture. It is obtained here when missing and recycled on up
        // or cancel.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        float x = ev.getX();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = x;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragView != null) {
                    dragTo(x);
                } else {
                    // A running snap is cancelled when a scroll starts, so the finger takes over
                    // scrollX.
                    if (!mScrolling && Math.abs(x - mDownX) > mTouchSlop) {
                        mScrolling = true;
                        if (mScrollAnim != null) {
                            mScrollAnim.cancel();
                        }
                    }
                    if (mScrolling) {
                        // Scrolls by the opposite of the finger's travel since the last event, so
                        // dragging right moves toward lower pages.
                        scrollBy((int) (mLastX - x), 0);
                        mLastX = x;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragView != null) {
                    // Lifting or cancelling the touch that carries the drag counts as a drop.
                    endReordering(true);
                } else if (mScrolling) {
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float velocity = mVelocityTracker.getXVelocity();
                    // Scroll in page units. Without a fling it rounds to the nearest page, so
                    // scroll 1700 with stride 1080 gives 1.57 and page 2.
                    float position = getScrollX() / (float) Math.max(1, getPageStride());
                    int page = Math.round(position);
                    if (Math.abs(velocity) > mFlingVelocity) {
                        // A fling goes one page past the floor or the ceiling, by direction. From
                        // 1.57, a leftward fling (negative velocity) gives 2 and a rightward one
                        // gives 1; snapToPage clamps results past either end.
                        page = velocity < 0 ? (int) Math.floor(position) + 1 : (int) Math.ceil(position) - 1;
                    }
                    mScrolling = false;
                    snapToPage(page);
                }
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                break;
        }
        return true;
    }
}
