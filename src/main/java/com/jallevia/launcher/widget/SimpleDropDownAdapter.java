/*
 * Supplies TextView rows built in code for a list of DropDownItem, each row showing its title with
 * its icon at the start. The adapter keeps the caller's list itself, not a copy. Removals made on
 * that list, such as by SimpleSpinner.checkItems, therefore change what getCount returns.
 */
package com.jallevia.launcher.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jallevia.launcher.Utilities;

import java.util.ArrayList;

/** The rows of a SimpleSpinner's list: an icon and a title each. */
public class SimpleDropDownAdapter extends BaseAdapter {
    public static class DropDownItem {
        public final int id;
        final String title;
        final int iconRes;

        public DropDownItem(int id, String title, int iconRes) {
            this.id = id;
            this.title = title;
            this.iconRes = iconRes;
        }
    }

    private final Context mContext;
    private final ArrayList<DropDownItem> mItems;

    public SimpleDropDownAdapter(Context context, ArrayList<DropDownItem> items) {
        mContext = context;
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public DropDownItem getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the item's own id, not its position.
        return mItems.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled TextView is reused, and every property is set again below so nothing from its
        // previous row remains.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        DropDownItem item = mItems.get(position);
        int pad = Utilities.pxFromDp(12, mContext.getResources().getDisplayMetrics());
        view.setPadding(pad, pad, pad, pad);
        view.setCompoundDrawablePadding(pad);
        view.setGravity(Gravity.CENTER_VERTICAL);
        // Black with alpha 0xDE, which is 222 of 255.
        view.setTextColor(0xDE000000);
        view.setText(item.title);
        // An iconRes of 0 shows no icon.
        view.setCompoundDrawablesWithIntrinsicBounds(item.iconRes, 0, 0, 0);
        return view;
    }
}
