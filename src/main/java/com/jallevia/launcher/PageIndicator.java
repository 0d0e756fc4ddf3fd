/*
 * Keeps one marker view per page in a horizontal row and switches which one looks active. Markers
 * are inflated and appended with addMarker and cleared with removeAllMarkers, and the caller keeps
 * their count in step with its pages. The setActiveMarker overloads then find markers by child
 * position.
 */
package com.jallevia.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.model.x.launcher.R;

/**
 * A row of PageIndicatorMarkers, one per page; the active one is the shown page.
 */
public class PageIndicator extends LinearLayout {

    public PageIndicator(Context context) {
        this(context, null);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds an inactive marker at the end; addPage makes it the add-page marker. */
    PageIndicatorMarker addMarker(boolean addPage) {
        // Inflated with attachToRoot false, so the marker gets this LinearLayout's layout params
        // but is only attached by the addView call below.
        PageIndicatorMarker marker = (PageIndicatorMarker) LayoutInflater.from(getContext())
                .inflate(R.layout.page_indicator_marker, this, false);
        marker.setMarkerDrawables(addPage ? R.drawable.ic_pageindicator_add : R.drawable.ic_pageindicator_current);
        marker.inactivate(true, true);
        addView(marker);
        return marker;
    }

    void removeAllMarkers() {
        removeAllViews();
    }

    public void setActiveMarker(int index) {
        // Walks every child, so an index outside the range leaves all markers inactive.
        for (int i = 0; i < getChildCount(); i++) {
            PageIndicatorMarker marker = (PageIndicatorMarker) getChildAt(i);
            if (i == index) {
                marker.activate(true);
            } else {
                marker.inactivate(true, true);
            }
        }
    }

    public void setActiveMarker(int next, int current) {
        // Touches only the two markers involved. Indexes out of range are ignored, and when next
        // equals current that marker is only activated again.
        if (current != next && current >= 0 && current < getChildCount()) {
            ((PageIndicatorMarker) getChildAt(current)).inactivate(true, true);
        }
        if (next >= 0 && next < getChildCount()) {
            ((PageIndicatorMarker) getChildAt(next)).activate(true);
        }
    }
}
