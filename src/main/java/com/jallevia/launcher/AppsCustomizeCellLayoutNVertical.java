package com.jallevia.launcher;

import android.content.Context;

import com.jallevia.launcher.allapps.AllAppsRecyclerView;

/** The drawer as one vertically scrolling grid with a fast-scroll thumb ("N Style"). */
public class AppsCustomizeCellLayoutNVertical extends AppsCustomizeCellLayout {
    public AppsCustomizeCellLayoutNVertical(Context context) {
        super(context, AppsCustomizeCellLayoutVertical.grid(new AllAppsRecyclerView(context)));
    }

    public AllAppsRecyclerView getAppsCustomizeVerticalContainer() {
        return (AllAppsRecyclerView) mList;
    }
}
