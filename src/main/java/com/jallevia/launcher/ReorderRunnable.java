package com.jallevia.launcher;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

final class ReorderRunnable implements Runnable {
    final PagedView pagedView;
    final int pageUnderPointIndex;
    final int dragViewIndex;

    ReorderRunnable(PagedView pagedView, int pageUnderPointIndex, int dragViewIndex) {
        this.pagedView = pagedView;
        this.pageUnderPointIndex = pageUnderPointIndex;
        this.dragViewIndex = dragViewIndex;
    }

    /**
     * Pages between the two indices shift one slot toward the dragged page's old index. Dragging 1
     * to 4 moves pages 2..4 left (shift = -1). Dragging 4 to 1 moves pages 1..3 right.
     */
    public final void run() {
        pagedView.snapToPage(pageUnderPointIndex);
        int shift = 1;
        if (dragViewIndex < pageUnderPointIndex) {
            shift = -1;
        }
        int first = dragViewIndex < pageUnderPointIndex ? dragViewIndex + 1 : pageUnderPointIndex;
        int last = dragViewIndex > pageUnderPointIndex ? dragViewIndex - 1 : pageUnderPointIndex;
        for (int i = first; i <= last; i++) {
            View v = pagedView.getChildAt(i);

            // Both offsets are read before the dragged view moves, so they describe the layout
            // before the reorder.
            float oldX = pagedView.getViewportOffsetX() + pagedView.getChildOffset(i);
            float newX = pagedView.getViewportOffsetX() + pagedView.getChildOffset(i + shift);

            // Animate the view translation from its old position to its new
            // position
            v.setTranslationX(oldX - newX);
            AnimatorSet anim = new AnimatorSet();
            anim.setDuration(pagedView.REORDERING_REORDER_REPOSITION_DURATION);
            anim.playTogether(ObjectAnimator.ofFloat(v, "translationX", 0f));
            anim.start();
        }

        // Move the dragged page to its new index
        // The view is removed and then re-added at the drop index. It is re-added only after every
        // shifted page has started its animation.
        pagedView.removeView(pagedView.mDragView);
        pagedView.onRemoveView(pagedView.mDragView, false);
        this.pagedView.addView(this.pagedView.mDragView, pageUnderPointIndex);
        PagedView.resetSidePageHoverIndex(this.pagedView);
        // The indicators are refreshed after the re-add so they reflect the new child order.
        if (pagedView.mPageIndicator != null) {
            pagedView.mPageIndicator.setActiveMarker(pagedView.getNextPage(), pagedView.getCurrentPage());
        }
        if (pagedView.mHotseatPageIndicator != null) {
            pagedView.mHotseatPageIndicator.setActiveMarker(pagedView.getNextPage());
        }

    }
}
