package com.jallevia.launcher;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.ListView;

/** The drawer as one list grouped under letter headers. */
public class AppsCustomizeCellLayoutVerticalCategory extends AppsCustomizeCellLayout {
    public AppsCustomizeCellLayoutVerticalCategory(Context context) {
        super(context, new ListView(context));
    }

    public AbsListView getCategoryListView() {
        return mList;
    }
}
