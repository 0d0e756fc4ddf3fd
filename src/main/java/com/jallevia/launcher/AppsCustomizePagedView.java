/*
 * Builds and refreshes the launcher's app drawer. refreshAppsView loads the launchable apps, drops
 * hidden ones and moves apps named in drawer folders into those folders. applySortAndFilter then
 * sorts the rest, applies the colour and text filters and assembles mItems of folders, apps and
 * letter headers. bind turns mItems into grid pages of 20 or one list page chosen by the
 * orientation setting, and updateHost pushes the sort and A-Z settings to the enclosing
 * AppsCustomizeTabHost. Setting changes, folder edits and opening the drawer all re-enter this
 * path.
 */
package com.jallevia.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;

import com.jallevia.launcher.setting.data.SettingData;
import com.model.x.launcher.R;
import com.jallevia.launcher.widget.RulerView;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Set;

/**
 * The drawer's pane: the installed apps less the hidden ones, and the drawer folders, sorted as
 * the settings ask, in pages of the kind the drawer orientation asks for.
 */
public class AppsCustomizePagedView extends PagedView implements RulerView.OnRulerChangeListener,
        SharedPreferences.OnSharedPreferenceChangeListener {

    public enum ContentType {
        Applications$65d4ca22
    }

    /**
     * A grid page holds COLUMNS * ROWS = 20 items; bind and onRulerChanged both use this to map an
     * item index to a page.
     */
    private static final int COLUMNS = 4;
    private static final int ROWS = 5;
    /**
     * About 5% opaque white behind each page, used unless page backgrounds are turned off.
     */
    private static final int PAGE_BG = 0x0DFFFFFF;
    /**
     * Compares titles with the default locale's Collator, so case and accents sort by locale rules
     * rather than raw char codes.
     */
    private static final Comparator<ShortcutInfo> TITLE_ORDER =
            Comparator.comparing(info -> info.title.toString(), Collator.getInstance());

    /**
     * Set by bind: true only when the N Style page is bound.
     */
    public boolean mIsScrollVertical;
    public boolean finishAllAppsBind;
    public boolean mIsEditMode;

    /** The apps the drawer may show (installed, not hidden, not in a drawer folder). */
    private final ArrayList<ShortcutInfo> mAllApps = new ArrayList<ShortcutInfo>();
    /**
     * mAllApps after the colour and text filters, in the same order.
     */
    private final ArrayList<ShortcutInfo> mApps = new ArrayList<ShortcutInfo>();
    /**
     * Each folder holds ShortcutInfo objects that refreshAppsView replaces with freshly loaded
     * ones on every refresh.
     */
    private final ArrayList<FolderInfo> mFolders = new ArrayList<FolderInfo>();
    /** What the pages show in order: folders, apps and, for the category list, letter headers. */
    private final ArrayList<Object> mItems = new ArrayList<Object>();
    /**
     * iconColor results keyed by component name; entries are never removed, so an app keeps the
     * class computed for its first icon.
     */
    private final HashMap<String, Integer> mIconColors = new HashMap<String, Integer>();
    /**
     * Stored lower-cased; the empty string matches every title.
     */
    private String mFilter = "";
    private boolean mPageBackgroundsVisible = true;

    public AppsCustomizePagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The installed launchable apps, A-Z. */
    static ArrayList<ShortcutInfo> loadApps(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ArrayList<ShortcutInfo> apps = new ArrayList<ShortcutInfo>();
        // Every activity with MAIN and LAUNCHER becomes one entry, so an app with two launcher
        // activities gives two.
        for (ResolveInfo ri : pm.queryIntentActivities(main, 0)) {
            ShortcutInfo info = new ShortcutInfo();
            info.title = ri.loadLabel(pm);
            ComponentName cn = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
            // The launch intent keeps the MAIN and LAUNCHER filter, pins the exact component and
            // adds flags that start the app's task or bring it forward.
            info.intent = new Intent(main).setComponent(cn).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            try {
                info.icon = pm.getActivityIcon(cn);
            } catch (PackageManager.NameNotFoundException e) {
                // Used when looking up the component's icon throws NameNotFoundException.
                info.icon = ri.loadIcon(pm);
            }
            apps.add(info);
        }
        apps.sort(TITLE_ORDER);
        return apps;
    }

    static String name(ShortcutInfo info) {
        // The key for hidden apps, folder contents, the custom order and the colour cache: package
        // and class joined by flattenToString.
        return info.intent.getComponent().flattenToString();
    }

    static String letterOf(CharSequence title) {
        // Empty titles and anything outside A-Z after upper-casing, such as digits or accented
        // letters, give "#"; "maps" gives "M", "7zip" gives "#".
        char c = title.length() > 0 ? Character.toUpperCase(title.charAt(0)) : '#';
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered only while attached, so settings changed on other screens rebuild the drawer;
        // onDetachedFromWindow unregisters it.
        PreferenceManager.getDefaultSharedPreferences(getContext())
                .registerOnSharedPreferenceChangeListener(this);
        updateHost();
    }

    @Override
    protected void onDetachedFromWindow() {
        PreferenceManager.getDefaultSharedPreferences(getContext())
                .unregisterOnSharedPreferenceChangeListener(this);
        super.onDetachedFromWindow();
    }

    /** Settings written outside the drawer host (sort, orientation, hidden apps, A-Z bar). */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // Sort and orientation changes also reset the scroll position; hidden apps and the A-Z bar
        // only rebuild.
        if ("pref_apps_sort_new_second".equals(key) || "pref_drawer_slide_orientation".equals(key)) {
            refreshAppsViewAfterChangeSort();
        } else if ("pref_hidden_apps".equals(key) || "pref_drawer_enable_quick_az_bar".equals(key)) {
            refreshAppsView();
        }
    }

    public ContentType getContentType() {
        return ContentType.Applications$65d4ca22;
    }

    public ArrayList<ShortcutInfo> getApps() {
        return mApps;
    }

    /** Reloads the installed apps and shows them again. */
    public void refreshAppsView() {
        Set<String> hidden = SettingData.getHiddenApps(getContext());
        HashMap<String, ShortcutInfo> byName = new HashMap<String, ShortcutInfo>();
        ArrayList<ShortcutInfo> apps = loadApps(getContext());
        for (ShortcutInfo info : apps) {
            if (!hidden.contains(name(info))) {
                byName.put(name(info), info);
            }
        }
        // Folders are refilled in their own order; remove takes each app out of byName, so a
        // folder app is left out of mAllApps, a second folder naming it gets nothing, and
        // uninstalled or hidden apps drop out of folders.
        for (FolderInfo folder : mFolders) {
            ArrayList<ShortcutInfo> old = new ArrayList<ShortcutInfo>(folder.contents);
            folder.contents.clear();
            for (ShortcutInfo info : old) {
                ShortcutInfo now = byName.remove(name(info));
                if (now != null) {
                    folder.contents.add(now);
                }
            }
        }
        mAllApps.clear();
        // Walks the loaded list rather than byName to keep the A-Z order loadApps produced.
        for (ShortcutInfo info : apps) {
            if (byName.containsKey(name(info))) {
                mAllApps.add(info);
            }
        }
        applySortAndFilter();
    }

    public void refreshAppsViewAfterChangeOrientation() {
        refreshAppsViewAfterChangeSort();
    }

    public void refreshAppsViewAfterChangeSort() {
        refreshAppsView();
        // reset runs after the rebuild, so it acts on the newly bound page.
        reset();
    }

    /** Shows only the apps whose title holds the text (the search keyboard's filter). */
    public void setFilter(String text) {
        // Matching is a case-insensitive substring test: "cam" matches both "Camera" and "Webcam".
        mFilter = text.toLowerCase();
        applySortAndFilter();
    }

    private void applySortAndFilter() {
        Context ctx = getContext();
        int sort = SettingData.getAppsSort(ctx);
        // Sort 5 groups by icon colour class 1 to 6, sort 6 follows the saved custom order, and
        // any other value is plain title order.
        if (sort == 5) {
            mAllApps.sort(Comparator.comparingInt(this::iconColor));
        } else if (sort == 6) {
            HashMap<String, Integer> rank = new HashMap<String, Integer>();
            for (String name : SettingData.getAppsCustomOrder(ctx).split(";")) {
                // Each saved name gets its position: "a/.A;b/.B" ranks a/.A 0 and b/.B 1; in
                // "a;b;a" the repeated a is overwritten with 2.
                rank.put(name, rank.size());
            }
            // List.sort is stable, so after the title sort, apps absent from the custom order, all
            // ranked Integer.MAX_VALUE, end up last in title order.
            mAllApps.sort(TITLE_ORDER);
            mAllApps.sort(Comparator.comparingInt(
                    info -> rank.getOrDefault(name(info), Integer.MAX_VALUE)));
        } else {
            mAllApps.sort(TITLE_ORDER);
        }
        // Only under sort 5 does a chosen colour other than 0 keep just the apps of that class; 0
        // means no colour filter.
        int color = sort == 5 ? SettingData.getColorChosen(ctx) : 0;
        mApps.clear();
        for (ShortcutInfo info : mAllApps) {
            if ((color == 0 || iconColor(info) == color)
                    && info.title.toString().toLowerCase().contains(mFilter)) {
                mApps.add(info);
            }
        }
        boolean category = "Vertical Category".equals(SettingData.getDrawerOrientation(ctx));
        mItems.clear();
        // Folders appear only when no colour or text filter is active, and always ahead of the
        // apps.
        if (color == 0 && mFilter.isEmpty()) {
            mItems.addAll(mFolders);
        }
        String letter = null;
        for (ShortcutInfo info : mApps) {
            // For the category list a header String goes in before the first app of each new
            // letter, so indexes in mItems differ from those in mApps.
            if (category && !letterOf(info.title).equals(letter)) {
                letter = letterOf(info.title);
                mItems.add(letter);
            }
            mItems.add(info);
        }
        bind();
    }

    private void bind() {
        Context ctx = getContext();
        String orientation = SettingData.getDrawerOrientation(ctx);
        // Any orientation other than the four named ones gives null, which means paged grid.
        AppsCustomizeCellLayout page = "N Style".equals(orientation)
                ? new AppsCustomizeCellLayoutNVertical(ctx)
                : "Vertical".equals(orientation) ? new AppsCustomizeCellLayoutVertical(ctx)
                : "Vertical Category".equals(orientation)
                ? new AppsCustomizeCellLayoutVerticalCategory(ctx)
                : "List".equals(orientation) ? new AppsCustomizeCellLayoutList(ctx) : null;
        mIsScrollVertical = page instanceof AppsCustomizeCellLayoutNVertical;
        if (page == null) {
            removeAllViews();
            int perPage = COLUMNS * ROWS;
            // The i == 0 test always makes at least one page, empty if there are no items; 45
            // items give pages starting at 0, 20 and 40.
            for (int i = 0; i == 0 || i < mItems.size(); i += perPage) {
                page = new AppsCustomizeCellLayout(ctx, COLUMNS, ROWS);
                for (int j = i; j < Math.min(i + perPage, mItems.size()); j++) {
                    // The cast holds because headers are added only for the category list, which
                    // never takes this branch.
                    page.addView(createItemView(page, (ItemInfo) mItems.get(j)));
                }
                addPage(page);
            }
        } else {
            // A list page of the same kind is kept, so the insets set on it stay.
            View first = getPageAt(0);
            // The page is reused only when it is the single page and of the same class; otherwise
            // all pages are replaced by the new one.
            if (first != null && first.getClass() == page.getClass() && getPageCount() == 1) {
                page = (AppsCustomizeCellLayout) first;
            } else {
                removeAllViews();
                addPage(page);
            }
            // A new adapter each bind, so the list shows mItems as it stands now.
            page.mList.setAdapter(new AppsCustomizeCellLayout.Adapter(this, mItems));
        }
        setCurrentPage(getCurrentPage());
        finishAllAppsBind = true;
        updateHost();
    }

    private void addPage(AppsCustomizeCellLayout page) {
        // Follows the flag, so pages made after setPageBackgroundsVisible match the existing ones.
        page.setBackgroundColor(mPageBackgroundsVisible ? PAGE_BG : 0);
        addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Tells the drawer host the sort and the A-Z bar setting, and that the apps are bound. */
    private void updateHost() {
        // Walks up to the first AppsCustomizeTabHost ancestor; with none, nothing is updated.
        for (ViewParent p = getParent(); p != null; p = p.getParent()) {
            if (p instanceof AppsCustomizeTabHost) {
                AppsCustomizeTabHost host = (AppsCustomizeTabHost) p;
                host.mSortStyle = SettingData.getAppsSort(getContext());
                host.mIsEnableAZ = SettingData.getDrawerEnableQuickAZBar(getContext());
                if (host.mRulerView != null) {
                    host.refreshShowRulerView();
                }
                // The tab bar is left as it is while editing.
                if (host.mTabsContainer != null && !mIsEditMode) {
                    host.showTabBar();
                }
                return;
            }
        }
    }

    /** An app icon or a drawer folder; a tap goes to the Launcher either way. */
    View createItemView(ViewGroup parent, ItemInfo info) {
        // The context must be the Launcher for this cast to succeed.
        Launcher launcher = (Launcher) getContext();
        if (info instanceof ShortcutInfo) {
            return launcher.createShortcut(parent, (ShortcutInfo) info);
        }
        // Anything that is not a ShortcutInfo is taken to be a FolderInfo.
        FolderIcon view = new FolderIcon(launcher, (FolderInfo) info);
        view.setOnClickListener(launcher);
        return view;
    }

    public void addFolder(String title, ArrayList<String> componentNames) {
        FolderInfo folder = new FolderInfo();
        folder.title = title;
        // Only apps now in mAllApps can join, so hidden apps and those already in a folder are
        // skipped; the refresh then takes the new folder's apps out of the list.
        for (ShortcutInfo info : mAllApps) {
            if (componentNames.contains(name(info))) {
                folder.contents.add(info);
            }
        }
        mFolders.add(folder);
        refreshAppsView();
    }

    /** Removes a drawer folder; its apps go back in the list. */
    public void removeFolder(FolderInfo info) {
        // Its apps are no longer claimed, so the refresh puts them back in mAllApps.
        mFolders.remove(info);
        refreshAppsView();
    }

    /** Scrolls to the first app whose title starts with the letter. */
    @Override
    public void onRulerChanged(String letter) {
        // Indexes count folders and headers too, matching both list rows and grid slots; a folder
        // whose title starts with the letter can be the match.
        for (int i = 0; i < mItems.size(); i++) {
            Object item = mItems.get(i);
            if (item instanceof ItemInfo && letterOf(((ItemInfo) item).title).equals(letter)) {
                AbsListView list = getListView();
                if (list != null) {
                    list.setSelection(i);
                } else {
                    // Item 43 at 20 per page snaps to page 2.
                    snapToPage(i / (COLUMNS * ROWS));
                }
                return;
            }
        }
    }

    private AbsListView getListView() {
        // Checking only the first page is enough because list modes bind exactly one page; grid
        // pages have a null mList.
        View page = getPageAt(0);
        return page instanceof AppsCustomizeCellLayout ? ((AppsCustomizeCellLayout) page).mList : null;
    }

    /** 1 red, 2 yellow, 3 green, 4 blue, 5 purple, 6 grey: the icon's dominant hue. */
    private int iconColor(ShortcutInfo info) {
        Integer known = mIconColors.get(name(info));
        if (known != null) {
            return known;
        }
        int[] counts = new int[7];
        Drawable icon = info.icon;
        // A plain colour icon counts as one sample of its colour's class.
        if (icon instanceof ColorDrawable) {
            counts[hueClass(((ColorDrawable) icon).getColor())]++;
        } else if (icon != null) {
            Bitmap bitmap;
            if (icon instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) icon).getBitmap();
            } else {
                // Other drawables are drawn at 24 by 24 into a scratch bitmap; their bounds are
                // saved and restored so views showing them are not resized.
                bitmap = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
                Rect bounds = icon.copyBounds();
                icon.setBounds(0, 0, 24, 24);
                icon.draw(new Canvas(bitmap));
                icon.setBounds(bounds);
            }
            // Steps keep about 24 samples per axis: a 96 px bitmap is read every 4th pixel, one
            // under 48 px at every pixel.
            int stepX = Math.max(1, bitmap.getWidth() / 24);
            int stepY = Math.max(1, bitmap.getHeight() / 24);
            for (int y = 0; y < bitmap.getHeight(); y += stepY) {
                for (int x = 0; x < bitmap.getWidth(); x += stepX) {
                    int c = bitmap.getPixel(x, y);
                    // Pixels more than half transparent are skipped, so empty areas of the icon do
                    // not vote.
                    if (Color.alpha(c) > 127) {
                        counts[hueClass(c)]++;
                    }
                }
            }
        }
        // Grey (6) wins ties with colours and when nothing was counted; among colours the lowest
        // class wins a tie, since only a strictly larger count replaces best.
        int best = 6;
        for (int i = 1; i < 6; i++) {
            if (counts[i] > counts[best]) {
                best = i;
            }
        }
        mIconColors.put(name(info), best);
        return best;
    }

    private static int hueClass(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Low saturation or very dark colours count as grey, whatever their hue.
        if (hsv[1] < 0.25f || hsv[2] < 0.2f) {
            return 6;
        }
        float h = hsv[0];
        // Hue in degrees: under 20 or from 330 red, under 70 yellow, under 170 green, under 260
        // blue, else purple; a hue of 200 gives 4.
        return h < 20 || h >= 330 ? 1 : h < 70 ? 2 : h < 170 ? 3 : h < 260 ? 4 : 5;
    }

    public void setPageBackgroundsVisible(boolean visible) {
        mPageBackgroundsVisible = visible;
        // Updates the existing pages; addPage applies the same colour to later ones.
        for (int i = 0; i < getPageCount(); i++) {
            getPageAt(i).setBackgroundColor(visible ? PAGE_BG : 0);
        }
    }

    /** Opening the drawer shows the apps installed now. */
    public void onLauncherTransitionPrepare(Launcher l, boolean animated, boolean toWorkspace) {
        // Only when moving to the drawer, not back to the workspace.
        if (!toWorkspace) {
            refreshAppsView();
        }
    }

    public void onLauncherTransitionEnd(Launcher l, boolean animated, boolean toWorkspace) {
    }

    /** The drawer's first-run hint. */
    public void showAllAppsCling() {
        if (getContext() instanceof Launcher) {
            ((Launcher) getContext()).showCling(R.string.all_apps_cling, "all_apps_cling_dismissed");
        }
    }

    public void loadAssociatedPages(int page) {
        loadAssociatedPages(page, false);
    }

    /** Pages are bound with their items when the apps load; this binds them if none exist. */
    public void loadAssociatedPages(int page, boolean immediate) {
        // With pages already bound nothing is reloaded.
        if (getPageCount() == 0) {
            refreshAppsView();
        }
    }

    /** Back to the first page, or the top of the list. */
    public void reset() {
        // List modes scroll to row 0; grid mode goes to page 0.
        AbsListView list = getListView();
        if (list != null) {
            list.setSelection(0);
        } else {
            setCurrentPage(0);
        }
    }

    public int getPageContentWidth() {
        return getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
    }

    public void enterEditModeAnimation() {
        // Shrinks the pane to 92% over 175 ms; exitEditModeAnimation brings it back to full size.
        animate().scaleX(0.92f).scaleY(0.92f).setDuration(175);
    }

    public void exitEditModeAnimation() {
        animate().scaleX(1f).scaleY(1f).setDuration(175);
    }

    /** Toggles edit mode; leaving it keeps the order shown as the custom order. */
    public void appsModeChange() {
        mIsEditMode = !mIsEditMode;
        // Saves mAllApps, the full sorted list before filtering, joined with ';', which sort 6
        // splits back into ranks; apps inside folders are not included.
        if (!mIsEditMode) {
            ArrayList<String> names = new ArrayList<String>();
            for (ShortcutInfo info : mAllApps) {
                names.add(name(info));
            }
            SettingData.setAppsCustomOrder(getContext(), String.join(";", names));
        }
    }
}
