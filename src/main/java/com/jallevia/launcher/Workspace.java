package com.jallevia.launcher;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.model.x.launcher.R;

import java.util.ArrayList;

/**
 * The desktop: one CellLayout per screen. In overview mode the pages shrink, a long press on a
 * page drags it to another slot, and the indicator's last marker adds an empty page.
 */
public class Workspace extends PagedView implements View.OnLongClickListener {
    private static final float OVERVIEW_SCALE = 0.7f;
    private boolean mOverviewMode;

    public Workspace(Context context) {
        this(context, null);
    }

    public Workspace(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getPageStride() {
        int width = super.getPageStride();
        return mOverviewMode ? (int) (width * (OVERVIEW_SCALE + 0.05f)) : width;
    }

    public void bindScreens(ArrayList<Long> screenIds) {
        removeAllViews();
        for (Long id : screenIds) {
            addView(newPage(id));
        }
        setCurrentPage(0);
        updatePageIndicator();
    }

    private CellLayout newPage(long screenId) {
        CellLayout page = new CellLayout(getContext());
        page.screenId = screenId;
        page.setOnLongClickListener(this);
        float scale = mOverviewMode ? OVERVIEW_SCALE : 1f;
        page.setScaleX(scale);
        page.setScaleY(scale);
        return page;
    }

    /** Puts the view into the page of info.screenId at info's cell; no such page, no view. */
    public void addInScreen(View child, ItemInfo info) {
        for (int i = 0; i < getChildCount(); i++) {
            CellLayout page = (CellLayout) getChildAt(i);
            if (page.screenId == info.screenId) {
                child.setTag(info);
                page.addView(child);
                return;
            }
        }
    }

    public long getScreenIdForPageIndex(int index) {
        return index >= 0 && index < getChildCount() ? ((CellLayout) getChildAt(index)).screenId : -1;
    }

    /** The page that holds v, or the hotseat when v sits there; null elsewhere. */
    public ViewGroup getParentCellLayoutForView(View v) {
        for (int i = 0; i < getChildCount(); i++) {
            CellLayout page = (CellLayout) getChildAt(i);
            if (page.indexOfChild(v) >= 0) {
                return page;
            }
        }
        return v.getParent() instanceof ViewGroup && ((ViewGroup) v.getParent()).getId() == R.id.hotseat
                ? (ViewGroup) v.getParent() : null;
    }

    public boolean isInOverviewMode() {
        return mOverviewMode;
    }

    public void enterOverviewMode() {
        setOverviewMode(true);
    }

    public void exitOverviewMode() {
        setOverviewMode(false);
    }

    private void setOverviewMode(boolean overview) {
        endReordering(false);
        mOverviewMode = overview;
        float scale = overview ? OVERVIEW_SCALE : 1f;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setScaleX(scale);
            getChildAt(i).setScaleY(scale);
        }
        requestLayout();
        updatePageIndicator();
    }

    /** A long press on a page enters overview through the Launcher, or in overview drags the page. */
    @Override
    public boolean onLongClick(View v) {
        if (mOverviewMode) {
            startReordering(v);
            return true;
        }
        return getContext() instanceof View.OnLongClickListener
                && ((View.OnLongClickListener) getContext()).onLongClick(v);
    }

    /** Saves the page order as workspaceScreens.screenRank. */
    @Override
    protected void onPagesReordered() {
        ContentResolver resolver = getContext().getContentResolver();
        LauncherModel.sBgWorkspaceScreens.clear();
        for (int i = 0; i < getChildCount(); i++) {
            long id = getScreenIdForPageIndex(i);
            LauncherModel.sBgWorkspaceScreens.add(id);
            ContentValues values = new ContentValues();
            values.put("screenRank", i);
            resolver.update(LauncherSettings.WorkspaceScreens.CONTENT_URI, values, "_id = ?",
                    new String[]{String.valueOf(id)});
        }
    }

    /** Appends an empty page, saved as a new workspaceScreens row ranked last. */
    void addEmptyPage() {
        ContentValues values = new ContentValues();
        values.put("screenRank", getChildCount());
        Uri uri = getContext().getContentResolver().insert(
                LauncherSettings.WorkspaceScreens.CONTENT_URI, values);
        long id = ContentUris.parseId(uri);
        addView(newPage(id));
        LauncherModel.sBgWorkspaceScreens.add(id);
        updatePageIndicator();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updatePageIndicator();
    }

    /** One marker per page, plus the add-page marker last in overview. */
    private void updatePageIndicator() {
        if (mPageIndicator == null && getParent() instanceof View) {
            mPageIndicator = ((View) getParent()).findViewById(R.id.page_indicator);
        }
        if (mPageIndicator == null) {
            return;
        }
        mPageIndicator.removeAllMarkers();
        for (int i = 0; i < getChildCount(); i++) {
            mPageIndicator.addMarker(false);
        }
        if (mOverviewMode) {
            mPageIndicator.addMarker(true).setOnClickListener(v -> addEmptyPage());
        }
        mPageIndicator.setActiveMarker(getNextPage());
    }
}
