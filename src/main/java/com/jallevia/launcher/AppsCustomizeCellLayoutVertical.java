/*
 * Builds a list-mode drawer page whose list is a GridView; grid() sets four columns and is shared
 * with the N Style page, which passes in its own grid.
 */
package com.jallevia.launcher;

import android.content.Context;
import android.widget.GridView;

/** The drawer as one vertically scrolling grid. */
public class AppsCustomizeCellLayoutVertical extends AppsCustomizeCellLayout {
    public AppsCustomizeCellLayoutVertical(Context context) {
        super(context, grid(new GridView(context)));
    }

    static GridView grid(GridView grid) {
        grid.setNumColumns(4);
        return grid;
    }

    public GridView getAppsCustomizeVerticalContainer() {
        return (GridView) mList;
    }
}
