package com.jallevia.launcher;

import android.content.Context;
import android.widget.ListView;

/** The drawer as one list, an item a row. */
public class AppsCustomizeCellLayoutList extends AppsCustomizeCellLayout {
    public AppsCustomizeCellLayoutList(Context context) {
        super(context, new ListView(context));
    }

    public ListView getAppsListView() {
        return (ListView) mList;
    }
}
