/*
 * An image button that opens a fresh ListView in a focusable PopupWindow under an anchor view and
 * reports the row that was picked. The adapter and listener are set beforehand through their
 * setters. toggleDropDownList opens or closes the list, and a click closes it before the listener
 * runs. The adapter's items have to be DropDownItem, since onItemClick casts getItem to that type.
 */
package com.jallevia.launcher.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.jallevia.launcher.Utilities;

import java.util.ArrayList;

/** A menu button whose list drops down in a PopupWindow; choosing an entry tells the listener. */
public class SimpleSpinner extends ImageView implements AdapterView.OnItemClickListener {
    public interface OnDropDownListener {
        void onDropDownItemClick(SimpleDropDownAdapter.DropDownItem item);
    }

    private ListAdapter mAdapter;
    private OnDropDownListener mListener;
    private PopupWindow mPopup;

    public SimpleSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Drops the entries that have no title. */
    public void checkItems(ArrayList<SimpleDropDownAdapter.DropDownItem> items) {
        // TextUtils.isEmpty counts null as empty, so entries with a null or empty title are both
        // removed, in place, from the caller's list.
        items.removeIf(item -> TextUtils.isEmpty(item.title));
    }

    public void setSpinnerAdapter(ListAdapter adapter) {
        mAdapter = adapter;
    }

    public void setOnDropDownListener(OnDropDownListener listener) {
        mListener = listener;
    }

    public boolean isShowing() {
        // A popup dismissed by a touch outside it leaves mPopup set but not showing, so the next
        // toggle builds a new one.
        return mPopup != null && mPopup.isShowing();
    }

    public void toggleDropDownList(SimpleSpinner anchor) {
        if (isShowing()) {
            closeDropDownList();
            return;
        }
        ListView list = new ListView(getContext());
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(this);
        mPopup = new PopupWindow(list, Utilities.pxFromDp(220, getResources().getDisplayMetrics()),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // With a background set and the popup focusable, a touch outside it dismisses it.
        mPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mPopup.showAsDropDown(anchor);
    }

    public void closeDropDownList() {
        if (mPopup != null) {
            mPopup.dismiss();
            mPopup = null;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        closeDropDownList();
        if (mListener != null) {
            mListener.onDropDownItemClick((SimpleDropDownAdapter.DropDownItem) mAdapter.getItem(position));
        }
    }
}
