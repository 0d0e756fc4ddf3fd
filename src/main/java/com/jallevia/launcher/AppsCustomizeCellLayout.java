/*
 * Lays out one page of the app drawer in one of two modes, fixed by which constructor ran. A grid
 * page gets a column and row count, measures every child to one equal cell and places child i left
 * to right, then top to bottom. A list page wraps one AbsListView and leaves measuring and layout
 * to FrameLayout, so the list fills the page. The nested Adapter feeds such a list from its own
 * copy of the pane's items. It asks AppsCustomizePagedView for each app or folder view and builds
 * a plain text row for each letter header.
 */
package com.jallevia.launcher;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A drawer page: a grid of item views, or (in the subclasses) one scrolling list of the items.
 */
public class AppsCustomizeCellLayout extends FrameLayout {
    /**
     * Zero columns marks a list page: onMeasure and onLayout test it to fall back to FrameLayout
     * behaviour.
     */
    private final int mColumns;
    private final int mRows;
    /** The list a one-page kind shows; null for a grid page. */
    AbsListView mList;

    /**
     * Grid pages need columns and rows above zero; children must be added in reading order, since
     * a child's index alone fixes its cell.
     */
    public AppsCustomizeCellLayout(Context context, int columns, int rows) {
        super(context);
        mColumns = columns;
        mRows = rows;
    }

    /**
     * Passing 0, 0 puts the page in list mode; the list is its only child and fills it.
     */
    AppsCustomizeCellLayout(Context context, AbsListView list) {
        this(context, 0, 0);
        mList = list;
        addView(list, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mColumns == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Integer division floors the cell size: on a 1080 by 1700 page with 4 columns and 5 rows
        // each cell is 270 by 340, and any remainder is left blank at the right and bottom.
        int cellWidth = MeasureSpec.makeMeasureSpec(width / mColumns, MeasureSpec.EXACTLY);
        int cellHeight = MeasureSpec.makeMeasureSpec(height / mRows, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellWidth, cellHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mColumns == 0) {
            super.onLayout(changed, l, t, r, b);
            return;
        }
        // Recomputed from the laid-out bounds; with 4 columns, child 6 goes to column 6 % 4 = 2
        // and row 6 / 4 = 1, at x = 2 * cellWidth and y = cellHeight.
        int cellWidth = (r - l) / mColumns;
        int cellHeight = (b - t) / mRows;
        for (int i = 0; i < getChildCount(); i++) {
            int x = (i % mColumns) * cellWidth;
            int y = (i / mColumns) * cellHeight;
            getChildAt(i).layout(x, y, x + cellWidth, y + cellHeight);
        }
    }

    /** The pane's items as list rows: apps, folders and letter headers (Strings). */
    static final class Adapter extends BaseAdapter {
        private final AppsCustomizePagedView mPane;
        private final ArrayList<Object> mItems;

        Adapter(AppsCustomizePagedView pane, ArrayList<Object> items) {
            mPane = pane;
            // Copied so the pane can clear and refill its own list without changing what this
            // adapter reports while it is set on a list.
            mItems = new ArrayList<Object>(items);
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Object item = mItems.get(position);
            View view;
            // Anything that is not an ItemInfo must be a letter header String, as the cast below
            // requires.
            if (item instanceof ItemInfo) {
                view = mPane.createItemView(parent, (ItemInfo) item);
            } else {
                // convertView is not reused, so each call builds a fresh header.
                TextView header = new TextView(parent.getContext());
                header.setText((String) item);
                header.setGravity(Gravity.CENTER_VERTICAL);
                // 12 dp converted for the screen's density; the header gets this much on both
                // sides and half of it above and below.
                int pad = Utilities.pxFromDp(12, parent.getResources().getDisplayMetrics());
                header.setPadding(pad, pad / 2, pad, pad / 2);
                view = header;
            }
            // Rows of an AbsListView need its own LayoutParams type; width fills the list and
            // height follows the content.
            view.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT));
            return view;
        }
    }
}
