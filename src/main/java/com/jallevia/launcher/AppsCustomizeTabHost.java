/*
 * Hosts the app drawer: a frame that wires its header (search, voice, menu and sort buttons), the
 * color filter bar, the A–Z ruler and the edit-mode dismiss button around an
 * AppsCustomizePagedView, which takes most of the real work. onFinishInflate looks up and wires
 * the child views once and reads the drawer choices from SettingData. The drop-down menu then
 * routes item ids through onDropDownItemClick, which opens dialogs or activities and writes the
 * choices back to SettingData. The Launcher drives open and close transitions through the prepare,
 * start, step and end callbacks; these set mInTransition and show or hide the views stacked below
 * this one. setInsets, setBackgroundAlpha and updateAppsCustomizeTabHost size and paint the
 * content, the bar backgrounds and the drawer background from the system insets and the chosen
 * color style. Many paths cast mContext to Launcher, so they need a Launcher context.
 */
package com.jallevia.launcher;

import android.app.Activity;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.android.colorpicker.ColorPickerPreference;
import com.b.a.c;
import com.example.search.SearchActivity;
import com.launcher.theme.store.util.WallpaperUtils;
import com.model.x.launcher.R;
import com.jallevia.a.Analytics;
import com.jallevia.ad.a.e;
import com.jallevia.launcher.allapps.AllAppsRecyclerView;
import com.jallevia.launcher.allapps.search.SearchKeyboardView;
import com.jallevia.launcher.locker.UnlockPatternActivity;
import com.jallevia.launcher.setting.data.SettingData;
import com.jallevia.launcher.setting.sub.IconListPreference;
import com.jallevia.launcher.setting.sub.MaterialListPreference;
import com.jallevia.launcher.theme.ThemeUtil;
import com.jallevia.launcher.util.AppUtil;
import com.jallevia.launcher.util.UsageStaUtil;
import com.jallevia.launcher.widget.RulerView;
import com.jallevia.launcher.widget.SimpleDropDownAdapter;
import com.jallevia.launcher.widget.SimpleSpinner;
import com.jallevia.ripple.layout.RippleView;

import java.util.ArrayList;

/**
 * Implements OnClickListener for the edit-mode dismiss button and SimpleSpinner.OnDropDownListener
 * for the header menu; both are registered on this object in onFinishInflate.
 */
public class AppsCustomizeTabHost extends FrameLayout implements OnClickListener, Insettable,
        LauncherTransitionable, SimpleSpinner.OnDropDownListener {

    private final LayoutInflater mLayoutInflater;
    Context mContext;

    View mAppsCustomizeBg;

    /**
     * True from onLauncherTransitionPrepare until onLauncherTransitionEnd; reset() and both touch
     * handlers read it.
     */
    private boolean mInTransition;
    /**
     * Direction of the current transition. While it and mInTransition are both true,
     * onInterceptTouchEvent takes every touch and onTouchEvent stops consuming touches above the
     * pane.
     */
    private boolean mTransitioningToWorkspace;
    /**
     * Set by reset() when it is called during a transition; the next onLauncherTransitionPrepare
     * runs the pane's reset and clears it.
     */
    private boolean mResetAfterTransition;

    /**
     * Copy of the last insets given to setInsets. onFinishInflate and setInsets both read its
     * bottom for the color bar margin, so before the first setInsets that margin is 0 from the
     * empty Rect.
     */
    public final Rect mInsets = new Rect();

    public LinearLayout mContent;

    private ViewGroup mGiftBoxContainer;

    /**
     * The pane that every drawer action forwards to; onFinishInflate throws if the layout lacks
     * it, so the other methods use it without null checks.
     */
    AppsCustomizePagedView mAppsCustomizePane;
    /**
     * Solid-color background drawable. It stays null in the Blur wallpaper style, and while it is
     * null setRevealDrawableColor does nothing.
     */
    ColorDrawable mAppsCustomizeBgDrawable;
    SimpleSpinner mMenuButton;
    public ViewGroup mTabsContainer;
    protected View mNavBar;
    public View mStatusBarBg;
    /**
     * Checked color filter as a number: 0 for all, then 1 to 6 for red, yellow, green, blue,
     * purple and grey. It is static, so every instance of this class shares one value.
     */
    static int COLOR_BAR_CHOSEN;
    /**
     * A–Z ruler; its changes go to mAppsCustomizePane, and refreshShowRulerView decides whether it
     * shows.
     */
    public RulerView mRulerView;
    /**
     * Color filter bar (color_sort_guide); its visibility rule is checked in onFinishInflate, in
     * the orientation dialog and in the sort button's dialog.
     */
    LinearLayout mColorBar;

    /**
     * Quick A–Z bar setting, read once in onFinishInflate; refreshShowRulerView needs it true to
     * show the ruler.
     */
    protected boolean mIsEnableAZ;
    private int saveTheSortState = -1;
    /**
     * Sort style read once in onFinishInflate; the ruler can show only when it is 0.
     */
    protected int mSortStyle;
    View mDismissButtonView;
    private boolean isShowDismissButton;
    private TextView mEditContent;
    private ImageView mGiftBox;
    /**
     * Runs setContentTypeImmediate; onMeasure calls it directly when the tab bar has no fixed
     * width.
     */
    private Runnable mRelayoutAndMakeVisible;
    /**
     * When true, showTabBar keeps the tab bar GONE; onFinishInflate loads it from SettingData and
     * setIsHideMenu changes it.
     */
    private boolean mIsHideMenu;

    FrameLayout mAnimationBuffer;

    private ImageView mEditBackIcon;
    SearchKeyboardView mSearchKBView;

    public AppsCustomizeTabHost(Context context) {
        this(context, null);
    }

    public AppsCustomizeTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);

        // Built once here so that onMeasure can run it in place, without posting it.
        mRelayoutAndMakeVisible = new Runnable() {
            @Override
            public void run() {
                setContentTypeImmediate();
            }
        };
    }

    /**
     * Replaces the background view's drawable with a blurred screen bitmap from WallpaperUtils,
     * built from the workspace's current page index and page count. It does nothing until both the
     * background view and the Launcher's workspace exist, and the cast means mContext must be a
     * Launcher.
     */
    private void getAndBlurWallpaperBackground() {

        if (mAppsCustomizeBg != null && ((Launcher) mContext).mWorkspace != null) {
            Workspace workspace = ((Launcher) mContext).mWorkspace;
            Bitmap bitmap = WallpaperUtils.getScreenBitmapBlur(mContext, workspace.getCurrentPage(),
                    workspace.getChildCount());
            Drawable drawable = new BitmapDrawable(bitmap);
            mAppsCustomizeBg.setBackgroundDrawable(drawable);
        }

    }

    /**
     * Walks the items from last to first and calls SettingData.setDrawerEnableQuickAZBar for each
     * item with id 307. onFinishInflate always adds exactly one such item (the edit entry), so
     * each inflate makes this call once.
     */
    private void setQuickAZBar(ArrayList<SimpleDropDownAdapter.DropDownItem> dropDownItems) {
        int len = dropDownItems.size();
        for (int i = len - 1; i >= 0; i--) {
            SimpleDropDownAdapter.DropDownItem dropDownItem = dropDownItems.get(i);
            if (dropDownItem.id == 307) {
                SettingData.setDrawerEnableQuickAZBar(mContext);
            }
        }
    }

    /**
     * Null-checked because mRulerView is assigned only in onFinishInflate.
     */
    private void setRulerViewVisibility(int visibility) {
        if (mRulerView != null) {
            mRulerView.setVisibility(visibility);
        }
    }

    /**
     * Sets the visibility of the parent's children that come before this view in child order,
     * which is their drawing order when no custom order is used. onLauncherTransitionEnd hides
     * them once the drawer is open, and onLauncherTransitionPrepare shows them again before a
     * return to the workspace. With no parent it does nothing.
     */
    private void setVisibilityOfSiblingsWithLowerZOrder(int visibility) {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null)
            return;

        final int count = parent.getChildCount();

        // With a custom drawing order, child index is no longer z-order, so the method throws
        // rather than change views that may be drawn above this one.
        if (isChildrenDrawingOrderEnabled()) {
            throw new RuntimeException("Failed; can't get z-order of views");
        } else {
            for (int i = 0; i < count; i++) {
                final View child = parent.getChildAt(i);
                // The loop stops at this view, so children after it are never changed; the
                // background view is skipped so it keeps drawing, and GONE children stay GONE.
                if (child == this) {
                    return;
                } else if (child != mAppsCustomizeBg && (child.getVisibility() != View.GONE)) {
                    child.setVisibility(visibility);
                }
            }
        }
    }

    /**
     * While this host is not VISIBLE its descendants cannot take focus, so key navigation cannot
     * move into a hidden drawer.
     */
    @Override
    public int getDescendantFocusability() {
        return getVisibility() != View.VISIBLE ? ViewGroup.FOCUS_BLOCK_DESCENDANTS
                : super.getDescendantFocusability();
    }

    public final View getGiftBoxView() {
        return mGiftBoxContainer;
    }

    public final boolean getIsHideMenu() {
        return mIsHideMenu;
    }

    public final SearchKeyboardView getSearchKBView() {
        return mSearchKBView;
    }

    /**
     * Leaves drawer edit mode by reversing what menu item 307 did: it fades out the dismiss
     * button, brings the tab bar back and has mAppsCustomizeContent run its exit animation.
     * appsModeChange runs only while mIsEditMode is still set, so calling this outside edit mode
     * skips it.
     */
    public final void hideDismissView() {

        // Slide distance for the tab bar from Utilities.pxFromDp of 18; where that yields 54, the
        // tabs start 54 px to the left of their place and slide back to 0.
        final int offset = Utilities
                .pxFromDp(18f, mContext.getResources().getDisplayMetrics());

        // ViewPropertyAnimator's withLayer and withEndAction arrived in Jelly Bean, so older
        // releases switch the views to their end state at once with no animation.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            mTabsContainer.setAlpha(1f);
            mTabsContainer.setVisibility(VISIBLE);

            mDismissButtonView.setVisibility(View.INVISIBLE);
        } else {
            // The button can still be tapped while it fades; INVISIBLE is set only in the end
            // action after 175 ms.
            mDismissButtonView.animate().alpha(0f).translationX(0).setDuration(175).withLayer()
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            mDismissButtonView.setVisibility(View.INVISIBLE);
                        }
                    });

            // Made VISIBLE and moved to -offset before the 100 ms fade and slide; alpha starts
            // from the 0 that entering edit mode left.
            mTabsContainer.setVisibility(View.VISIBLE);
            mTabsContainer.setTranslationX(-offset);
            mTabsContainer.animate().alpha(1f).translationX(0).setDuration(100).withLayer();
        }
        ((Launcher) mContext).mAppsCustomizeContent.exitEditModeAnimation();

        isShowDismissButton = false;

        if (((Launcher) mContext).mAppsCustomizeContent.mIsEditMode) {
            ((Launcher) mContext).mAppsCustomizeContent.appsModeChange();
        }
    }

    final boolean isTransitioning() {
        return mInTransition;
    }

    @Override
    public void onClick(View v) {
        // Only the dismiss button registers this listener, in onFinishInflate; clicks from any
        // other view are ignored.
        if (v == mDismissButtonView) {
            hideDismissView();
        }
    }

    @Override
    public final void onDropDownItemClick(SimpleDropDownAdapter.DropDownItem item) {

        // Ids are the ones registered in onFinishInflate. Each Analytics.logEvent call has its own
        // try block, so an exception from it is ignored and the case still completes.
        switch (item.id) {
            // Opens the drawer settings screen through DrawerPrefActivity, then logs the choice.
            case 304:
                DrawerPrefActivity.startSettingDrawer(mContext);
                try {
                    Analytics.logEvent(mContext, "DrawerMenu", "kkSetting");

                } catch (Exception e) {
                }
                break;
            // Sends ACTION_MAIN with the app market category. If no activity takes it,
            // startActivity throws and the exception is dropped, so the tap has no visible effect
            // but is still logged.
            case 300:

                Intent marketIntent = new Intent(Intent.ACTION_MAIN)
                        .addCategory("android.intent.category.APP_MARKET");
                try {

                    mContext.startActivity(marketIntent);
                } catch (Exception e) {
                }
                try {
                    Analytics.logEvent(mContext, "DrawerMenu", "market");
                } catch (Exception e) {
                }
                break;
            case 302:

                // The folder flow runs only when the context is the Launcher and e.a returns false
                // for it. Otherwise only the Analytics.logEvent call below runs.
                if ((mContext instanceof Launcher)
                        && !e.a((Activity) mContext,
                        ((Launcher) mContext).mBillingManager)) {
                    // Folders cannot be made while the drawer uses the list orientation: when the
                    // stored orientation equals pref_drawer_orientation_list, a tip toast shows
                    // and no chooser opens.
                    String orientation = SettingData.getDrawerOrientation(mContext);

                    Resources res = mContext.getResources();
                    String scrollStyleList = res.getString(R.string.pref_drawer_orientation_list);
                    if (TextUtils.equals(orientation, scrollStyleList)) {
                        Toast.makeText(mContext, R.string.tip_drawer_list_newfolder_tips,
                                Toast.LENGTH_SHORT).show();
                    } else {
                        LauncherSetting.GAOnPrimeFeatureEnable(
                                "AppsCustomizeTabHost", "Add Folder", mContext);
                        // The chooser opens with an empty component list and the Launcher as the
                        // activity that starts it for a result.
                        ArrayList<String> componentNames = new ArrayList<String>();
                        String title = mContext
                                .getString(R.string.select_drawer_folder_apps_title);
                        ChoseAppsActivity
                                .startActivityForComponentNameResult((Launcher) mContext,
                                        componentNames, title);
                    }
                }
                try {
                    Analytics.logEvent(mContext, "DrawerMenu", "newFolder");
                } catch (Exception e) {
                }
                break;
            case 303:
                // Hidden apps are placed behind the unlock pattern only when the hidden-app lock
                // is on and a non-empty pattern string is stored; with the lock on but no pattern,
                // the list opens directly. Request code 1101 is passed on to UnlockPatternActivity
                // unchanged.
                boolean isHideApps = SettingData
                        .getCommonLockHiddenApp(mContext);
                String changePattern = SettingData
                        .getCommonChangeUnlockPattern(mContext);
                if (isHideApps && !TextUtils.isEmpty(changePattern)) {
                    UnlockPatternActivity.startUnlockActivity(mContext,
                            1101, null,
                            null);
                } else {
                    startHideAppsShowActivity();
                }
                try {
                    Analytics.logEvent(mContext, "DrawerMenu", "hideApp");
                } catch (Exception e) {
                }

                // After either path, the search keyboard is removed unless the user has typed into
                // it.
                tryRemoveSearchKBView();
                break;

            case 306:
                // Builds a color style list preference in code, not attached to any preference
                // screen, seeds it with the stored style and opens its dialog with
                // showDialog(null). A picked style is saved at once, before any further step.
                MaterialListPreference drawerColorPref = new MaterialListPreference(mContext);
                drawerColorPref.setKey("pref_drawer_bg_color_style");

                // Taken before the dialog opens, so the inner color listener compares against the
                // style that was active then, not the one just picked.
                final String drawerBgColorStyle = SettingData
                        .getDrawerBgColorStyle(mContext);

                drawerColorPref.setValue(drawerBgColorStyle);
                drawerColorPref.setEntryValues(R.array.drawer_bg_color_style_values);
                drawerColorPref.setEntries(R.array.drawer_bg_color_style_entries);
                drawerColorPref.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {
                    @Override
                    public boolean onPreferenceChange(Preference preference, Object newValue) {

                        SettingData.setDrawerBgColorStyle(mContext,
                                (String) newValue);
                        // The Custom style opens a color picker seeded with the stored custom
                        // color. Every other style is applied by calling c.c and then ending the
                        // app's own process.
                        if (TextUtils.equals(newValue.toString(),
                                "Custom")) {
                            ColorPickerPreference bgColor = new ColorPickerPreference(mContext);
                            bgColor.setKey("pref_drawer_bg_color");
                            bgColor.b(true);
                            bgColor.a(true);
                            int drawerCustomBgColor = SettingData
                                    .getDrawerCustomBgColor(mContext);
                            bgColor.a(drawerCustomBgColor);
                            bgColor.a();
                            bgColor.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {

                                @Override
                                public boolean onPreferenceChange(Preference preference,
                                                                  Object newValue) {
                                    int drawerColor = SettingData
                                            .getDrawerBgColor(mContext);
                                    Integer customColor = (Integer) newValue;
                                    // Nothing is saved when the picked color equals the current
                                    // drawer color and the style was already Custom before this
                                    // dialog; for example, reopening the picker from Custom and
                                    // keeping the same color just returns true. Otherwise the
                                    // color is saved, c.c runs and the process ends.
                                    if (drawerColor == customColor.intValue()
                                            && TextUtils.equals("Custom",
                                            drawerBgColorStyle)) {
                                        return true;
                                    }
                                    SettingData.setDrawerIconBgColor(mContext, customColor);
                                    c.c(mContext);
                                    // killProcess with this process's own pid ends the app right
                                    // after c.c returns.
                                    android.os.Process.killProcess(android.os.Process.myPid());

                                    return true;
                                }
                            });
                        } else {
                            c.c(mContext);
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }

                        return true;
                    }
                });

                drawerColorPref.showDialog(null);

                break;

            case 305:
                // Builds an orientation list preference with one summary per entry, seeds it with
                // SettingData.getDrawerOrientation and shows it through showDialogSortAndStyle.
                IconListPreference drawerOrientationPref = new IconListPreference(getContext());
                drawerOrientationPref
                        .setEntryValues(R.array.pref_drawer_slide_orientation_values);
                drawerOrientationPref.setEntrySummarys(drawerOrientationPref.getContext()
                        .getResources().getTextArray(R.array.pref_drawer_slide_summary));
                drawerOrientationPref
                        .setEntries(R.array.pref_drawer_slide_orientation_entries);
                drawerOrientationPref.setDialogTitle(R.string.pref_drawer_slide_orientation_title);
                drawerOrientationPref.setKey("pref_drawer_slide_orientation");

                String drawerOrientation = SettingData.getDrawerOrientation(getContext());

                drawerOrientationPref.setValue(drawerOrientation);
                drawerOrientationPref.showDialogSortAndStyle();

                drawerOrientationPref.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {
                    public boolean onPreferenceChange(Preference preference, Object newValue) {
                        // The color filter bar shows only for the N Style orientation with sort
                        // style 5, outside the launcher_model_s10 and launcher_model_ios models;
                        // for example N Style with sort 0, or any other orientation with sort 5,
                        // hides it.
                        if (newValue.equals("N Style")
                                && SettingData.getAppsSort(getContext()) == 5
                                && !SettingData.getLauncherModel(getContext())
                                .equals("launcher_model_s10")
                                && !SettingData.getLauncherModel(getContext())
                                .equals("launcher_model_ios")) {
                            mColorBar.setVisibility(View.VISIBLE);
                        } else {
                            mColorBar.setVisibility(View.GONE);
                        }
                        // After the new orientation is saved, the pane is refreshed first for the
                        // orientation and then for the sort, in that order.
                        LauncherSetting.GAOnPreferenceChange(preference, newValue);
                        SettingData.setDrawerOrientation(getContext(), (String) newValue);
                        mAppsCustomizePane.refreshAppsViewAfterChangeOrientation();

                        mAppsCustomizePane.refreshAppsViewAfterChangeSort();


                        return true;
                    }
                });

                try {
                    Analytics.logEvent(mContext, "DrawerMenu", "sort");
                } catch (Exception e) {
                }
                break;
            case 308:

                // Sort dialog, the same one the header sort button opens. Its current value is
                // read from the default SharedPreferences under the key this preference uses, with
                // "0" when nothing is stored.
                IconListPreference drawerSortPref = new IconListPreference(getContext());
                drawerSortPref.setEntryValues(R.array.pref_apps_sort_new_values);
                drawerSortPref.setEntries(R.array.pref_apps_sort_new_entries);
                drawerSortPref.setDialogTitle(R.string.menu_apps_sort);
                drawerSortPref.setKey("pref_apps_sort_new_second");

                SharedPreferences prefs = PreferenceManager
                        .getDefaultSharedPreferences(getContext());

                String sortValue = prefs.getString("pref_apps_sort_new_second", "0");

                drawerSortPref.setValue(sortValue);
                drawerSortPref.setEntryPrimes(mContent.getResources().getTextArray(
                        R.array.pref_apps_sort_new_primes));
                drawerSortPref.showDialogSortAndStyle();
                drawerSortPref.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {
                    public boolean onPreferenceChange(Preference preference, Object newValue) {
                        // Entry values come from pref_apps_sort_new_values; parseInt throws
                        // NumberFormatException for any value that is not a decimal integer.
                        int sortStyle = Integer.parseInt((String) newValue);

                        LauncherSetting.GAOnPreferenceChange(preference, newValue);
                        SettingData.setAppsSort(getContext(), sortStyle);

                        return true;

                    }
                });

                break;
            case 307:
                // Enters drawer edit mode: stores sort style 6, colors the edit header for the
                // background style, swaps the tab bar for the dismiss button and starts edit mode
                // in mAppsCustomizeContent. hideDismissView undoes the view changes.
                SettingData.setAppsSort(mContext, 6);
                final int offset = Utilities.pxFromDp(18f, mContext.getResources()
                        .getDisplayMetrics());

                String drawerBgColorStyles = SettingData
                        .getDrawerBgColorStyle(mContext);
                // Light backgrounds get the grey text and back arrow; every other style, Custom
                // and Blur wallpaper included, gets the light ones. getDrawerBgColorStyle must not
                // return null here, since equals is called on its result.
                if (drawerBgColorStyles.equals("Light")) {
                    mEditContent.setTextColor(mContext.getResources().getColor(
                            R.color.edit_content_gray_color));
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        mEditBackIcon.setBackgroundDrawable(
                                ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_back_grey));
                    } else {
                        mEditBackIcon.setBackground(
                                ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_back_grey));
                    }
                } else {
                    mEditContent.setTextColor(mContext.getResources().getColor(
                            R.color.edit_content_light_color));
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        mEditBackIcon.setBackgroundDrawable(
                                ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_back_light));
                    } else {
                        mEditBackIcon.setBackground(
                                ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_back_light));
                    }
                }

                // The tab bar fades and slides left over 100 ms while the dismiss button fades in
                // from offset px to the right over 175 ms; before Jelly Bean both switch at once.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    mTabsContainer.setVisibility(View.INVISIBLE);

                    mDismissButtonView.setAlpha(1f);
                    mDismissButtonView.setVisibility(View.VISIBLE);

                } else {
                    mTabsContainer.animate().alpha(0f).translationX(-offset).setDuration(100)
                            .withLayer().withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            mTabsContainer.setVisibility(View.INVISIBLE);
                        }
                    });

                    mDismissButtonView.setVisibility(View.VISIBLE);
                    mDismissButtonView.setAlpha(0f);
                    mDismissButtonView.setTranslationX(offset);
                    mDismissButtonView.animate().alpha(1f).translationX(0).setDuration(175)
                            .withLayer();
                }
                ((Launcher) mContext).mAppsCustomizeContent.enterEditModeAnimation();

                isShowDismissButton = true;
                ((Launcher) mContext).mAppsCustomizeContent.appsModeChange();

                break;

            default:
                break;
        }
    }

    protected void onFinishInflate() {

        // Runs once after the XML children exist and wires the header layout and colors, the
        // drop-down menu, the color filter bar, the sort and voice buttons, the edit header, the
        // pane, the background, the ruler, the gift box and the search keyboard. Several lookups
        // are used with no null check, so the layout must contain those ids.
        super.onFinishInflate();

        int iconColor;

        mTabsContainer = (ViewGroup) findViewById(R.id.tabs_container);
        // The launcher_model_s10 model gets its own tab bar layout; either one is inflated into
        // tabs_container, which the later lookups search.
        int tabContainerLayout = TextUtils.equals(SettingData.getLauncherModel(mContext),
                "launcher_model_s10")
                ? R.layout.allapps_tab_container_s
                : R.layout.allapps_tab_container;
        LayoutInflater localInflater = LayoutInflater.from(mContext);
        localInflater.inflate(tabContainerLayout, mTabsContainer, true);

        ViewGroup tabsContainerView = (ViewGroup) findViewById(R.id.tabs_container);
        RippleView searchContainer = (RippleView) tabsContainerView
                .findViewById(R.id.apps_drawer_search_container);
        if (searchContainer != null) {

            // Night mode paints the search icon, label and input with the dark menu color.
            // Otherwise the theme's primary color is used, with white swapped for
            // ThemeUtil.getIconColorPrimary.
            if (Launcher.DRAWER_NIGHT_MODE) {

                ImageView imageView = (ImageView) searchContainer
                        .findViewById(R.id.search_button_apps_custom);
                if (imageView != null) {
                    iconColor = getResources().getColor(R.color.drawer_menu_color_dark);
                    imageView.setColorFilter(iconColor, PorterDuff.Mode.MULTIPLY);
                }

                TextView textView = (TextView) searchContainer
                        .findViewById(R.id.Search_app_web);
                if (textView != null) {
                    iconColor = getResources().getColor(R.color.drawer_menu_color_dark);
                    textView.setTextColor(iconColor);
                }

                EditText editText = (EditText) searchContainer
                        .findViewById(R.id.search_keyboard_input);
                if (editText != null) {
                    iconColor = getResources().getColor(R.color.drawer_menu_color_dark);
                    editText.setTextColor(iconColor);
                }
            } else {
                iconColor = ThemeUtil.getColorPrimary(mContext);
                if (iconColor == Color.WHITE) {
                    iconColor = ThemeUtil.getIconColorPrimary(mContext);
                }

                ImageView imageView = (ImageView) searchContainer
                        .findViewById(R.id.search_button_apps_custom);

                if (imageView != null) {
                    imageView.setColorFilter(iconColor, PorterDuff.Mode.MULTIPLY);
                }

                TextView textView = (TextView) searchContainer
                        .findViewById(R.id.Search_app_web);
                if (textView != null) {
                    textView.setTextColor(iconColor);
                }

                EditText editText = (EditText) searchContainer
                        .findViewById(R.id.search_keyboard_input);
                if (editText != null) {
                    editText.setTextColor(iconColor);
                }


                ImageView ivSearch = (ImageView) searchContainer
                        .findViewById(R.id.drawer_iv_search);
                SimpleSpinner menuButton = (SimpleSpinner) tabsContainerView
                        .findViewById(R.id.menu_button);
                ImageView mic = (ImageView) tabsContainerView
                        .findViewById(R.id.drawer_iv_mic);
                // In the non-night branch the search, menu and mic icons are tinted only when all
                // three and the label are found.
                if (textView != null && menuButton != null && ivSearch != null && mic != null) {
                    ivSearch.setColorFilter(iconColor, PorterDuff.Mode.MULTIPLY);
                    menuButton.setColorFilter(iconColor, PorterDuff.Mode.MULTIPLY);
                    mic.setColorFilter(iconColor, PorterDuff.Mode.MULTIPLY);
                }
            }
            // Runs when the search bar's ripple ends. With Utilities.IS_CREATIVE_LAUNCHER set it
            // opens the in-drawer search keyboard; otherwise, for a Launcher context, the three
            // listed search page settings all call setRecentAppsToSearchPage, open SearchActivity
            // and log the click.
            searchContainer.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete() {

                    if (Utilities.IS_CREATIVE_LAUNCHER) {
                        mSearchKBView.enterSearch();
                    } else if (mContext instanceof Launcher) {
                        Launcher launcher = (Launcher) mContext;

                        String target = SettingData.getDesktopSearchPage(launcher
                                .getApplicationContext());

                        if ("enhanced_search_page".equals(target)
                                || "google_search_page".equals(target)
                                || "native_search_page".equals(target)) {
                            launcher.setRecentAppsToSearchPage();
                            SearchActivity.a(launcher, true);
                            Analytics.logEvent(launcher, "drawer_click_search");
                        } else if ("native_search_page".equals(target)) {
                            Intent intent;
                            SearchManager searchManager = (SearchManager) launcher
                                    .getSystemService(Context.SEARCH_SERVICE);

                            ComponentName globalSearchActivity = searchManager
                                    .getGlobalSearchActivity();
                            if (globalSearchActivity != null) {
                                intent = new Intent(SearchManager.INTENT_ACTION_GLOBAL_SEARCH);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setComponent(globalSearchActivity);
                                try {
                                    launcher.startActivity(intent);
                                } catch (ActivityNotFoundException ex) {
                                    Log.e("Launcher", "Global search activity not found: "
                                            + globalSearchActivity);
                                }
                            }
                        }

                    }

                }

            });

        }

        // Read before the menu is built; showTabBar uses it to keep the tab bar hidden.
        mIsHideMenu = SettingData.getIsDrawerHideMenu(getContext());

        Resources res = getResources();
        SimpleSpinner menuButton = (SimpleSpinner) findViewById(R.id.menu_button);
        // Seven entries, shown in the order they are added; each id selects a branch in
        // onDropDownItemClick.
        ArrayList<SimpleDropDownAdapter.DropDownItem> dropDownItems = new ArrayList<SimpleDropDownAdapter.DropDownItem>();
        dropDownItems.add(new SimpleDropDownAdapter.DropDownItem(303,
                res.getString(R.string.menu_hide_app), R.drawable.menu_hide_app));
        dropDownItems.add(new SimpleDropDownAdapter.DropDownItem(308,
                res.getString(R.string.menu_apps_sort), R.drawable.menu_apps_sort_style));
        dropDownItems.add(new SimpleDropDownAdapter.DropDownItem(
                305, res.getString(
                R.string.pref_drawer_slide_orientation_title), R.drawable.menu_apps_sort_style));
        dropDownItems.add(new SimpleDropDownAdapter.DropDownItem(
                302, res.getString(R.string.menu_create_folder),
                R.drawable.menu_create_folder));
        dropDownItems.add(new SimpleDropDownAdapter.DropDownItem(
                306, res.getString(
                R.string.menu_drawer_color), R.drawable.menu_drawer_color));
        dropDownItems.add(new SimpleDropDownAdapter.DropDownItem(
                304, res.getString(R.string.menu_drawersetting),
                R.drawable.menu_drawersetting));
        dropDownItems.add(new SimpleDropDownAdapter.DropDownItem(
                307, res.getString(R.string.apps_menu_edit),
                R.drawable.menu_draweredit));
        menuButton.checkItems(dropDownItems);
        menuButton.setSpinnerAdapter(new SimpleDropDownAdapter(mContext, dropDownItems));
        menuButton.setOnDropDownListener(this);
        setQuickAZBar(dropDownItems);
        mMenuButton = menuButton;
        RippleView menuContainer = (RippleView) mMenuButton.getParent();
        // A tap on the menu's ripple container shows the premium dialog, logs the click, then
        // toggles the list. toggleMenu is the other way to open it.
        menuContainer.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {

            @Override
            public void onComplete() {

                AppUtil.showPremiumDialog((Activity) mContext, "drawer_menu");
                Analytics.logEvent(mContext,
                        "new_click_drawer_threedrop_menu");

                mMenuButton.toggleDropDownList(mMenuButton);
            }
        });
        // Same color rule as the search bar: the dark menu color at night, else the theme primary
        // with white replaced.
        int color = Color.TRANSPARENT;
        if (Launcher.DRAWER_NIGHT_MODE) {
            color = getResources().getColor(R.color.drawer_menu_color_dark);
        } else {
            color = ThemeUtil.getColorPrimary(mContext);
            if (color == Color.WHITE) {
                color = ThemeUtil.getIconColorPrimary(mContext);
            }
        }
        menuButton.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        // Each inflate resets the stored color filter choice to 0 (all), while the static
        // COLOR_BAR_CHOSEN keeps its old value until the next radio change.
        SettingData.setColorChosen(getContext(), 0);
        RadioGroup colorSortBar = (RadioGroup) findViewById(R.id.color_sort_bar);
        findViewById(R.id.color_all);
        RadioButton colorRed = (RadioButton) findViewById(R.id.color_red);
        RadioButton colorYellow = (RadioButton) findViewById(R.id.color_yellow);
        RadioButton colorGreen = (RadioButton) findViewById(R.id.color_green);
        RadioButton colorBlue = (RadioButton) findViewById(R.id.color_blue);
        RadioButton colorPurple = (RadioButton) findViewById(R.id.color_purple);
        RadioButton colorBlack = (RadioButton) findViewById(R.id.color_black);
        // Each color button gets the result of its own getDrawable call for color_guide_bg, tinted
        // with SRC_ATOP, so the color fills only the drawable's opaque shape.
        int drawableId = R.drawable.color_guide_bg;
        Drawable bgDrawable = getResources().getDrawable(drawableId);
        color = Color.RED;
        PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;
        bgDrawable.setColorFilter(color, mode);
        colorRed.setButtonDrawable(bgDrawable);

        bgDrawable = getResources().getDrawable(drawableId);
        color = Color.YELLOW;
        bgDrawable.setColorFilter(color, mode);
        colorYellow.setButtonDrawable(bgDrawable);

        bgDrawable = getResources().getDrawable(drawableId);
        color = Color.GREEN;
        bgDrawable.setColorFilter(color, mode);
        colorGreen.setButtonDrawable(bgDrawable);

        bgDrawable = getResources().getDrawable(drawableId);
        color = Color.BLUE;
        bgDrawable.setColorFilter(color, mode);
        colorBlue.setButtonDrawable(bgDrawable);

        bgDrawable = getResources().getDrawable(drawableId);
        int colorValue = Color.parseColor("#800080");
        bgDrawable.setColorFilter(colorValue, mode);
        colorPurple.setButtonDrawable(bgDrawable);

        bgDrawable = getResources().getDrawable(drawableId);
        colorValue = Color.parseColor("#9D9D9D");
        bgDrawable.setColorFilter(colorValue, mode);
        colorBlack.setButtonDrawable(bgDrawable);

        final RippleView colorBarRipple = (RippleView) colorSortBar.getParent();
        // Maps the checked radio id to COLOR_BAR_CHOSEN, sets the ripple color, stores the value
        // and refreshes the pane; for example color_yellow gives 2 and color_all gives 0. An
        // unknown id also gives 0 but leaves the ripple color unchanged.
        colorSortBar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.color_red:
                        COLOR_BAR_CHOSEN = 1;
                        colorBarRipple.setRippleColor(R.color.color_bar_red);
                        break;
                    case R.id.color_yellow:
                        COLOR_BAR_CHOSEN = 2;
                        colorBarRipple.setRippleColor(R.color.color_bar_yellow);
                        break;
                    case R.id.color_green:
                        COLOR_BAR_CHOSEN = 3;
                        colorBarRipple.setRippleColor(R.color.color_bar_green);
                        break;
                    case R.id.color_blue:
                        COLOR_BAR_CHOSEN = 4;
                        colorBarRipple.setRippleColor(R.color.color_bar_blue);
                        break;
                    case R.id.color_purple:
                        COLOR_BAR_CHOSEN = 5;
                        colorBarRipple.setRippleColor(R.color.color_bar_purple);
                        break;
                    case R.id.color_black:
                        COLOR_BAR_CHOSEN = 6;
                        colorBarRipple.setRippleColor(R.color.color_bar_grey);
                        break;
                    case R.id.color_all:
                        COLOR_BAR_CHOSEN = 0;
                        colorBarRipple.setRippleColor(R.color.color_bar_all);
                        break;
                    default:
                        COLOR_BAR_CHOSEN = 0;
                        break;
                }
                SettingData.setColorChosen(getContext(), COLOR_BAR_CHOSEN);
                mAppsCustomizePane.refreshAppsView();
            }
        });
        // The wrapper around the bar takes no clicks and does nothing when its ripple completes.
        colorBarRipple.setClickable(false);
        colorBarRipple.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {

            @Override
            public void onComplete() {

            }
        });
        mColorBar = (LinearLayout) findViewById(R.id.color_sort_guide);

        Resources resources = getContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int colorHeightDimen = SettingData.getAppsSort(getContext()) == 5 ? 50
                : 0;
        int colorHeight = DynamicGrid.pxFromDp(colorHeightDimen, metrics);
        FrameLayout.LayoutParams colorBarParams = (FrameLayout.LayoutParams) mColorBar.getLayoutParams();
        // The bottom margin comes from mInsets, which is all zeros until setInsets runs; setInsets
        // sets this margin again for vertical scrolling.
        colorBarParams.setMargins(0, 0, 0, mInsets.bottom);
        // Same visibility rule as the orientation dialog: sort 5, a model other than
        // launcher_model_s10 and launcher_model_ios, and the N Style orientation.
        if (SettingData.getAppsSort(getContext()) == 5
                && !SettingData.getLauncherModel(getContext()).equals(
                "launcher_model_s10")
                && !SettingData.getLauncherModel(getContext()).equals(
                "launcher_model_ios")
                && "N Style"
                .equals(SettingData.getDrawerOrientation(mContext))) {
            mColorBar.setVisibility(View.VISIBLE);
        } else {
            mColorBar.setVisibility(View.GONE);
        }


        // The sort button is wired only outside the S10 build and the launcher_model_s10 and
        // launcher_model_ios models; its dialog matches menu item 308 but also reapplies the color
        // bar rule after saving.
        if (!Utilities.IS_S10_LAUNCHER
                && !SettingData.getLauncherModel(getContext()).equals(
                "launcher_model_s10")
                && !SettingData.getLauncherModel(getContext()).equals(
                "launcher_model_ios")) {
            ImageView sortButton = (ImageView) findViewById(R.id.sort_button);
            if (sortButton != null) {
                RippleView sortContainer = (RippleView) sortButton
                        .getParent();
                sortContainer.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                    @Override
                    public void onComplete() {
                        IconListPreference drawerSortPref = new IconListPreference(getContext());
                        drawerSortPref.setEntryValues(R.array.pref_apps_sort_new_values);
                        drawerSortPref
                                .setEntries(R.array.pref_apps_sort_new_entries);
                        drawerSortPref.setDialogTitle(R.string.menu_apps_sort);
                        drawerSortPref.setKey("pref_apps_sort_new_second");

                        SharedPreferences prefs = PreferenceManager
                                .getDefaultSharedPreferences(getContext());

                        String sortValue = prefs.getString("pref_apps_sort_new_second",
                                "0");

                        drawerSortPref.setValue(sortValue);
                        drawerSortPref.setEntryPrimes(mContent.getResources().getTextArray(
                                R.array.pref_apps_sort_new_primes));
                        drawerSortPref.showDialogSortAndStyle();
                        drawerSortPref.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {
                            public boolean onPreferenceChange(Preference preference,
                                                              Object newValue) {
                                int sortStyle = Integer.parseInt((String) newValue);
                                LauncherSetting.GAOnPreferenceChange(preference, newValue);
                                SettingData.setAppsSort(getContext(), sortStyle);
                                if (sortStyle == 5
                                        && !Utilities.IS_S10_LAUNCHER
                                        && !SettingData.getLauncherModel(getContext()).equals(
                                        "launcher_model_s10")
                                        && !SettingData.getLauncherModel(getContext()).equals(
                                        "launcher_model_ios")
                                        && "N Style".equals(SettingData
                                        .getDrawerOrientation(mContext))

                                        ) {
                                    mColorBar.setVisibility(View.VISIBLE);
                                } else {
                                    mColorBar.setVisibility(View.GONE);
                                }

                                return true;
                            }
                        });
                    }
                });
                // Tinted with the same night, primary or icon-primary rule as the other header
                // icons.
                int sortButtonColor = Color.TRANSPARENT;

                if (Launcher.DRAWER_NIGHT_MODE) {
                    sortButtonColor = getResources().getColor(R.color.drawer_menu_color_dark);
                } else {
                    sortButtonColor = ThemeUtil.getColorPrimary(mContext);
                    if (sortButtonColor == Color.WHITE) {
                        sortButtonColor = ThemeUtil.getIconColorPrimary(mContext);
                    }
                }
                sortButton.setColorFilter(sortButtonColor, PorterDuff.Mode.MULTIPLY);
            }
        }
        ViewGroup container = (ViewGroup) findViewById(R.id.tabs_container);
        RippleView voiceContainer = (RippleView) container.findViewById(R.id.apps_drawer_voice_container);

        // The voice button is forced VISIBLE and routes its taps the same way as the search bar.
        if (voiceContainer != null) {
            voiceContainer.setVisibility(View.VISIBLE);
            voiceContainer.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {

                @Override
                public void onComplete() {

                    if (Utilities.IS_CREATIVE_LAUNCHER) {
                        mSearchKBView.enterSearch();
                    } else if (mContext instanceof Launcher) {
                        Launcher launcher = (Launcher) mContext;
                        String target = SettingData.getDesktopSearchPage(launcher
                                .getApplicationContext());
                        if ("enhanced_search_page".equals(target)
                                || "google_search_page".equals(target)
                                || "native_search_page".equals(target)) {
                            launcher.setRecentAppsToSearchPage();
                            SearchActivity.a(launcher, true);
                            Analytics.logEvent(launcher, "drawer_click_search");
                        } else if ("native_search_page".equals(target)) {
                            Intent intent;
                            SearchManager searchManager = (SearchManager) launcher
                                    .getSystemService(Context.SEARCH_SERVICE);

                            ComponentName globalSearchActivity = searchManager
                                    .getGlobalSearchActivity();
                            if (globalSearchActivity != null) {
                                intent = new Intent(SearchManager.INTENT_ACTION_GLOBAL_SEARCH);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setComponent(globalSearchActivity);
                                try {
                                    launcher.startActivity(intent);
                                } catch (ActivityNotFoundException ex) {
                                    Log.e("Launcher", "Global search activity not found: "
                                            + globalSearchActivity);
                                }
                            }
                        }
                    }

                }

            });
        }

        // The dismiss button leaves edit mode through onClick; the back icon and label are
        // recolored by menu item 307.
        mDismissButtonView = findViewById(R.id.dismiss_edit_button);
        mDismissButtonView.setOnClickListener(this);

        mEditBackIcon = (ImageView) findViewById(R.id.edit_back_icon);
        mEditContent = (TextView) findViewById(R.id.edit_content);

        mAppsCustomizePane = (AppsCustomizePagedView) findViewById(R.id.apps_customize_pane_content);
        mAnimationBuffer = (FrameLayout) findViewById(R.id.animation_buffer);
        mContent = (LinearLayout) findViewById(R.id.apps_customize_content);

        // With no pane the drawer cannot work, so inflation fails at once with NotFoundException.
        if (mAppsCustomizePane == null)
            throw new Resources.NotFoundException();

        // Searched only inside this view here; if it is still null, setBackgroundAlpha then looks
        // in the parent.
        if (mAppsCustomizeBg == null) {

            mAppsCustomizeBg = findViewById(R.id.apps_customize_bg);

        }

        // Needs mAppsCustomizePane set above, because the Blur wallpaper style calls
        // setPageBackgroundsVisible on it.
        setBackgroundAlpha();

        mRulerView = (RulerView) findViewById(R.id.ruler_view);
        mIsEnableAZ = SettingData.getDrawerEnableQuickAZBar(getContext());
        // The pane receives the ruler's changes; whether the ruler shows is decided later by
        // refreshShowRulerView.
        mRulerView.setOnRulerChangeListener(mAppsCustomizePane);
        setRulerViewLayout();

        mStatusBarBg = findViewById(R.id.status_bar_bg);

        mSortStyle = SettingData.getAppsSort(getContext());

        mGiftBoxContainer = (ViewGroup) findViewById(R.id.gift_box_container);
        // The gift box is optional. When present it gets the tab bar height, WRAP_CONTENT width,
        // top gravity and margins from dimens, and a tap on its icon opens the hidden apps screen.
        if (mGiftBoxContainer != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mGiftBoxContainer
                    .getLayoutParams();
            params.height = mContext.getResources().getDimensionPixelOffset(
                    R.dimen.apps_customize_tab_bar_height);
            params.width = LayoutParams.WRAP_CONTENT;
            params.leftMargin = mContent.getResources().getDimensionPixelOffset(
                    R.dimen.gift_box_left_margin);
            params.gravity = Gravity.TOP;
            params.topMargin = mContext.getResources().getDimensionPixelOffset(
                    R.dimen.gift_box_top_margin);
            mGiftBoxContainer.setLayoutParams(params);
            mGiftBox = (ImageView) mGiftBoxContainer.findViewById(R.id.iv_gift_box);
            mGiftBox.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    startHideAppsShowActivity();
                }
            });
        }
        // The search keyboard is required here; it is bound to the pane before anything can use
        // it.
        mSearchKBView = (SearchKeyboardView) findViewById(R.id.drawer_search_keyboard);
        mSearchKBView.init(mAppsCustomizePane);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While a transition to the workspace runs, every touch is intercepted, so none reach the
        // children.
        return mInTransition && mTransitioningToWorkspace ? true : super
                .onInterceptTouchEvent(ev);
    }

    public final void onLauncherTransitionEnd(Launcher l, boolean animated, boolean toWorkspace) {
        // Forwards to the pane first, then clears mInTransition; an animated transition drops the
        // hardware layer set in onLauncherTransitionStart.
        mAppsCustomizePane.onLauncherTransitionEnd(l, animated, toWorkspace);
        mInTransition = false;
        if (animated) {
            setLayerType(LAYER_TYPE_NONE, null);
            if (Utilities.IS_CREATIVE_LAUNCHER) {
                if (mSearchKBView != null) {
                    mSearchKBView.setLayerType(LAYER_TYPE_NONE, null);
                }
            }
        }

        // Arriving in the drawer shows the pane's cling, loads pages around the current one, hides
        // the views drawn below this host and runs the screenshot check with any error dropped.
        // Arriving at the workspace removes the search keyboard when
        // Utilities.IS_CREATIVE_LAUNCHER is set.
        if (!toWorkspace) {
            mAppsCustomizePane.showAllAppsCling();
            mAppsCustomizePane.loadAssociatedPages(mAppsCustomizePane.getCurrentPage());
            setVisibilityOfSiblingsWithLowerZOrder(View.INVISIBLE);

            try {
                UsageStaUtil.checkDrawerScreenShot(mContext, l.getDragLayer());
            } catch (Exception e) {
            }
        } else {
            if (Utilities.IS_CREATIVE_LAUNCHER) {
                if (mSearchKBView != null) {
                    mSearchKBView.removeSearch();
                }
            }
        }
    }

    public final void onLauncherTransitionPrepare(Launcher l, boolean animated,
                                                  boolean toWorkspace) {
        // Records the transition and prepares the views before any animation starts. Going to the
        // workspace shows the views below again so they can be seen while the drawer leaves, and
        // hides the nav bar background unless Launcher.ALL_APPS_PULL_UP is set.
        mAppsCustomizePane.onLauncherTransitionPrepare(l, animated, toWorkspace);
        mInTransition = true;
        mTransitioningToWorkspace = toWorkspace;
        if (toWorkspace) {
            setVisibilityOfSiblingsWithLowerZOrder(View.VISIBLE);

            if (mNavBar != null && !Launcher.ALL_APPS_PULL_UP) {
                mNavBar.setVisibility(View.INVISIBLE);
            }
        } else {
            // Opening the drawer shows the content, loads pages with the extra true flag, shows
            // the nav bar for vertical scroll or pull-up, and enters search when
            // Utilities.IS_CREATIVE_LAUNCHER is set.
            mContent.setVisibility(View.VISIBLE);
            mAppsCustomizePane.loadAssociatedPages(mAppsCustomizePane.getCurrentPage(), true);

            if (mNavBar != null && (mAppsCustomizePane.mIsScrollVertical || Launcher.ALL_APPS_PULL_UP)) {
                mNavBar.setVisibility(View.VISIBLE);
            }
            if (Utilities.IS_CREATIVE_LAUNCHER) {
                if (mSearchKBView != null) {
                    mSearchKBView.enterSearch();
                }
            }
        }

        // A reset that reset() deferred because a transition was running is carried out here and
        // the flag cleared.
        if (mResetAfterTransition) {
            mAppsCustomizePane.reset();
            mResetAfterTransition = false;
        }
    }

    public final void onLauncherTransitionStart(Launcher l, boolean animated) {
        // Animated transitions on a hardware-accelerated view get a hardware layer, except in
        // pull-up mode, and the layer is built ahead of time; a buildLayer failure is ignored. The
        // workspace cling is dismissed in every case.
        if (animated) {
            if (isHardwareAccelerated()) {
                if (!Launcher.ALL_APPS_PULL_UP) {
                    setLayerType(LAYER_TYPE_HARDWARE, null);
                }

                try {
                    buildLayer();
                } catch (Exception e) {
                }
                if (Utilities.IS_CREATIVE_LAUNCHER) {
                    if (mSearchKBView != null) {
                        mSearchKBView.setLayerType(LAYER_TYPE_HARDWARE, null);
                    }
                }
            }
        }

        l.dismissWorkspaceCling(null);
    }

    /**
     * Per-frame progress is not used.
     */
    public final void onLauncherTransitionStep(float t) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // A tab bar width of 0 or less, which includes MATCH_PARENT and WRAP_CONTENT, makes the
        // view run setContentTypeImmediate once the pane reports a positive page width, then
        // measure again so the second pass counts.
        boolean needsRelayout = false;

        if (mTabsContainer.getLayoutParams().width <= 0) {
            needsRelayout = true;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (needsRelayout) {
            if (mAppsCustomizePane.getPageContentWidth() > 0) {
                mRelayoutAndMakeVisible.run();
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Outside a transition to the workspace, touches above the pane's bottom edge are
        // consumed; for example with the pane bottom at 1800, a touch at y 300 returns true while
        // one at y 1900 goes to FrameLayout's handling.
        if (!(mInTransition && mTransitioningToWorkspace)) {
            float y = ev.getY();
            int bottom = mAppsCustomizePane.getBottom();
            if (y < bottom) {
                return true;
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        // Any change away from VISIBLE closes the menu's drop-down list before the usual handling.
        if (visibility != View.VISIBLE) {
            if (mMenuButton != null) {
                mMenuButton.closeDropDownList();
            }
        }
        super.onVisibilityChanged(changedView, visibility);
    }

    public final void onWindowVisible() {
        // Acts only while the host is visible. The content stays INVISIBLE while
        // HideAppsShowActivity.isHideAppsShow is set, then pages are loaded with both
        // loadAssociatedPages overloads.
        if (getVisibility() == View.VISIBLE) {
            setContentVisibility(HideAppsShowActivity.isHideAppsShow ? View.INVISIBLE
                    : View.VISIBLE);
            mAppsCustomizePane.loadAssociatedPages(mAppsCustomizePane.getCurrentPage(), true);
            mAppsCustomizePane.loadAssociatedPages(mAppsCustomizePane.getCurrentPage());
        }
    }

    final void refreshShowRulerView() {
        // The A–Z ruler shows only for sort style 0 with the quick A–Z bar on, and only once the
        // pane has finished binding (or when there is no pane).
        boolean isShowAZBar = false;
        if (mSortStyle == 0 && mIsEnableAZ
                && (mAppsCustomizePane == null || mAppsCustomizePane.finishAllAppsBind)) {
            isShowAZBar = true;
        }

        if (mAppsCustomizePane != null && mRulerView != null) {
            // In N Style orientation the ruler stays focusable and enabled but drawn at alpha 0;
            // other orientations draw it at alpha 1.
            if (TextUtils.equals(SettingData.getDrawerOrientation(mContext),
                    mContext.getResources().getString(R.string.pref_drawer_orientation_n_style))) {
                mRulerView.setFocusable(true);
                mRulerView.setEnabled(true);
                mRulerView.setAlpha(0);

            } else {
                mRulerView.setFocusable(true);
                mRulerView.setEnabled(true);
                mRulerView.setAlpha(1f);
            }

        } else {
            mRulerView.setAlpha(1);
        }

        if (isShowAZBar) {
            setRulerViewVisibility(View.VISIBLE);
        } else {
            setRulerViewVisibility(View.GONE);
        }
    }

    public final void reset() {
        // During a transition the reset waits for the next onLauncherTransitionPrepare; otherwise
        // the pane resets now.
        if (mInTransition) {
            mResetAfterTransition = true;
        } else {
            mAppsCustomizePane.reset();
        }
    }

    final void setBackgroundAlpha() {
        // Builds the background only while mAppsCustomizeBgDrawable is null, so once a
        // ColorDrawable exists a style change needs updateAppsCustomizeTabHost. The Blur wallpaper
        // style sets a blurred bitmap and hides page backgrounds without creating that drawable,
        // so each call in that style blurs again.
        if (mAppsCustomizeBg == null && this.getParent() != null) {

            mAppsCustomizeBg = ((ViewGroup) this.getParent())
                    .findViewById(R.id.apps_customize_bg);
        }
        if (mAppsCustomizeBg != null) {
            if (mAppsCustomizeBgDrawable == null) {

                String drawerBgColorStyle = SettingData
                        .getDrawerBgColorStyle(mContext);
                if (TextUtils.equals("Blur wallpaper", drawerBgColorStyle)) {
                    getAndBlurWallpaperBackground();

                    mAppsCustomizePane.setPageBackgroundsVisible(false);

                } else {
                    int drawerBgColor = SettingData.getDrawerBgColor(mContext);
                    mAppsCustomizeBgDrawable = new ColorDrawable(drawerBgColor);

                    mAppsCustomizeBg.setBackgroundDrawable(mAppsCustomizeBgDrawable);
                    // In circle mode the tab bar's background takes the drawer color and the full
                    // background drawable goes to alpha 0; that tab bar background must be a
                    // GradientDrawable or the cast throws.
                    if (Launcher.isCircle) {
                        if (mTabsContainer != null && !TextUtils.equals("com.launcher.gsl","com.model.x.launcher")) {
                            GradientDrawable gradientTabsContainer = (GradientDrawable) mTabsContainer
                                    .getBackground();

                            gradientTabsContainer.setColor(drawerBgColor);

                        }

                    }
                    if (Launcher.isCircle) {
                        mAppsCustomizeBgDrawable.setAlpha(0);
                    }

                }
            }
        }
    }

    final void setContentTypeImmediate() {
        // Only the background step is run; onMeasure reaches this through mRelayoutAndMakeVisible.
        setBackgroundAlpha();
    }

    public final void setContentVisibility(int visibility) {
        if (mContent != null) {
            mContent.setVisibility(visibility);
        }
    }

    /**
     * The content gets all four insets as margins. The background gets only left and right, with
     * top and bottom at zero so it reaches behind the bars, unless circle mode is on without blur:
     * then it gets a copy of the content's, so later edits of either do not reach the other.
     */
    public final void setInsets(Rect insets) {
        // The content gets all four insets as margins on its existing LayoutParams object, which
        // the later steps edit again.
        mInsets.set(insets);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mContent.getLayoutParams();
        lp.topMargin = insets.top;
        lp.bottomMargin = insets.bottom;
        lp.leftMargin = insets.left;
        lp.rightMargin = insets.right;
        mContent.setLayoutParams(lp);

        if (mAppsCustomizeBg != null) {
            if (!Launcher.isCircle || SettingData.getDrawerBgColorStyle(mContext)
                    .equals("Blur wallpaper")) {
                lp = (FrameLayout.LayoutParams) mAppsCustomizeBg.getLayoutParams();
                lp.topMargin = 0;
                lp.bottomMargin = 0;
                lp.leftMargin = insets.left;
                lp.rightMargin = insets.right;
            }

            mAppsCustomizeBg.setLayoutParams(new FrameLayout.LayoutParams(lp));
        }

        // The bar backgrounds are sized only on devices with no permanent menu key, a Build.BRAND
        // other than the one compared, and no vertical bar layout.
        boolean hasHKey = ViewConfiguration.get(mContext.getApplicationContext())
                .hasPermanentMenuKey();
        String manufacturer = Build.BRAND;
        this.mNavBar = findViewById(R.id.nav_bar_bg);
        boolean isVerticalBarLayout = false;
        LauncherAppState app = LauncherAppState.getInstance();
        if (app != null) {
            isVerticalBarLayout = app.getDynamicGrid().getDeviceProfile().isVerticalBarLayout();
        }
        if (!hasHKey && !"Meizu".equals(manufacturer) && !isVerticalBarLayout) {
            // With vertical orientation the bottom margin just set is removed again; for example
            // insets.bottom 126 gives 126 and then 0, so the content reaches the bottom edge.
            if (SettingData.getIsVerticalOrientation(mContext)) {

                lp = (FrameLayout.LayoutParams) mContent.getLayoutParams();
                lp.bottomMargin -= insets.bottom;
                mContent.setLayoutParams(lp);
            }
            // The nav bar background's height is the bottom inset, and the status bar background's
            // height is the top inset.
            if (mNavBar != null) {
                lp = (FrameLayout.LayoutParams) mNavBar.getLayoutParams();
                lp.height = insets.bottom;
                mNavBar.setLayoutParams(lp);
                this.mNavBar.setVisibility(View.VISIBLE);
            }
            if (mStatusBarBg != null) {
                lp = (FrameLayout.LayoutParams) mStatusBarBg.getLayoutParams();
                lp.height = insets.top;
                mStatusBarBg.setLayoutParams(lp);
            }
        }

        // The search keyboard's first child gets the nav bar height as bottom padding; a height of
        // 0 falls back to Utilities.pxFromDp(4, ...).
        if (mNavBar != null && mSearchKBView != null) {

            lp = (FrameLayout.LayoutParams) mNavBar.getLayoutParams();

            SearchKeyboardView searchKeyboardView = mSearchKBView;
            int navBarHeight = lp.height;
            View parent = searchKeyboardView.getChildAt(0);

            if (navBarHeight == 0) {
                DisplayMetrics dm = searchKeyboardView.getResources().getDisplayMetrics();
                navBarHeight = Utilities.pxFromDp(4, dm);
            }
            if (parent != null) {
                parent.setPadding(parent.getPaddingLeft(), parent.getPaddingTop(),
                        parent.getPaddingRight(), navBarHeight);
            }
        }

        // For vertical scrolling, the color bar is placed above the bottom inset and N vertical
        // pages leave room below their list. With sort 5 the list container's bottom margin is
        // insets.bottom plus the px for 50 dp, for example 126 + 150 = 276 where 50 dp gives 150;
        // with other sorts the same sum, with 0 for the bar, goes to padding and ScrollBarPadding.
        if (mAppsCustomizePane.mIsScrollVertical) {
            int currentPage = mAppsCustomizePane.getCurrentPage();
            AppsCustomizeCellLayout currentCellLayout = (AppsCustomizeCellLayout) mAppsCustomizePane
                    .getPageAt(currentPage);
            boolean isNScroll = currentCellLayout instanceof AppsCustomizeCellLayoutNVertical;
            Resources resources = getContext().getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            int colorHeightDimen = SettingData.getAppsSort(getContext()) == 5 ? 50
                    : 0;
            int colorHeight = DynamicGrid.pxFromDp(colorHeightDimen, metrics);
            FrameLayout.LayoutParams colorBarParams = (FrameLayout.LayoutParams) mColorBar.getLayoutParams();
            colorBarParams.setMargins(0, 0, 0, mInsets.bottom);
            if (isNScroll) {
                AppsCustomizeCellLayoutNVertical appsCustomizeCellLayoutNVertical = (AppsCustomizeCellLayoutNVertical) currentCellLayout;
                FrameLayout.LayoutParams nVertical = (FrameLayout.LayoutParams) appsCustomizeCellLayoutNVertical
                        .getAppsCustomizeVerticalContainer().getLayoutParams();
                // 6 dp of spacing on both sides of the list container.
                int padding = DynamicGrid.pxFromDp(6, metrics);

                if (SettingData.getAppsSort(getContext()) == 5) {

                    nVertical.setMargins(padding, 0, padding, mInsets.bottom + colorHeight);

                } else {
                    appsCustomizeCellLayoutNVertical
                            .getAppsCustomizeVerticalContainer()
                            .setPadding(padding, 0, padding, mInsets.bottom + colorHeight);
                    appsCustomizeCellLayoutNVertical
                            .getAppsCustomizeVerticalContainer().ScrollBarPadding = (mInsets.bottom + colorHeight);

                }
            }
        }
    }

    public final void setRevealBgAlpha(float alpha) {
        // Fades the whole background view; used for the reveal of the drawer.
        if (mAppsCustomizeBg != null) {
            mAppsCustomizeBg.setAlpha(alpha);
        }
    }

    public final void setRevealDrawableColor(int color) {
        // Does nothing in the Blur wallpaper style, where no ColorDrawable exists. A background
        // alpha of exactly 0 is first raised to 1, then the color is set only when it differs from
        // the current one.
        if (mAppsCustomizeBgDrawable != null) {
            if (mAppsCustomizeBg != null && mAppsCustomizeBg.getAlpha() == 0) {
                mAppsCustomizeBg.setAlpha(1);
            }
            if (mAppsCustomizeBgDrawable.getColor() != color) {
                mAppsCustomizeBgDrawable.setColor(color);
            }
        }
    }

    public final void setRevealViewLayerType(int layerType) {
        if (mAppsCustomizeBg != null) {
            mAppsCustomizeBg.setLayerType(layerType, null);
        }
    }

    final void setRulerViewLayout() {
        // Circle mode: 5 dp right padding, top and right margins of 6 and 7 dp, and a bottom
        // margin of the page indicator offset dimen plus 9 dp. Other modes set padding only and
        // zero margins, since statusBarHeight stays 0.
        if (mRulerView != null) {
            Resources resources = getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            int statusBarHeight = 0;
            if (Launcher.isCircle) {

                mRulerView.setPadding(0, 0, DynamicGrid.pxFromDp(5, dm), 0);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mRulerView
                        .getLayoutParams();
                params.setMargins(0, DynamicGrid.pxFromDp(6, dm),
                        DynamicGrid.pxFromDp(7, dm), resources
                                .getDimensionPixelOffset(R.dimen.apps_customize_page_indicator_offset)
                                + DynamicGrid.pxFromDp(9, dm));

            } else {
                mRulerView.setPadding(0, DynamicGrid.pxFromDp(7, dm),
                        DynamicGrid.pxFromDp(5, dm), DynamicGrid.pxFromDp(8, dm));

                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mRulerView
                        .getLayoutParams();
                params.setMargins(0, statusBarHeight, 0, 0);

            }
        }
    }

    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    public final void setIsHideMenu(boolean value) {
        mIsHideMenu = value;
    }

    public final boolean shouldContainerScroll(MotionEvent ev) {
        // Decides whether a touch should move the drawer container rather than the page. Only the
        // Applications content type qualifies, and not while the drawer is hidden and the
        // workspace is in overview mode.
        if (mAppsCustomizePane.getContentType()
                != AppsCustomizePagedView.ContentType.Applications$65d4ca22) {
            return false;
        }
        if (!((Launcher) mContext).isAllAppsVisible()
                && ((Launcher) mContext).mWorkspace.isInOverviewMode()) {
            return false;
        }

        // touchXy is mapped between this view and the current page and is used only by the
        // scrollbar's isNearPoint test.
        int[] touchXy = new int[]{(int) ev.getX(), (int) ev.getY()};
        int pageIndex = mAppsCustomizePane.getCurrentPage();
        View currentPage = mAppsCustomizePane.getPageAt(pageIndex);
        // When there is no page at the current index, the pane itself stands in for the page.
        if (currentPage == null) {
            currentPage = mAppsCustomizePane;
        }

        Utilities.mapCoordInSelfToDescendent(currentPage, this, touchXy);

        boolean touchInsidePage = ((Launcher) mContext).getDragLayer().isEventOverView(currentPage,
                ev);

        // Touches on the ruler return false and touches on the tab bar return true, checked in
        // that order.
        if (mRulerView != null && ((Launcher) mContext).getDragLayer()
                .isEventOverView(mRulerView, ev)) {
            return false;
        }

        if (mTabsContainer != null && ((Launcher) mContext).getDragLayer()
                .isEventOverView(mTabsContainer, ev)) {
            return true;
        }

        // Scrolling pages return true only when their list cannot scroll further up, so a pull at
        // the top of the list moves the container. A page without its list, and any other page
        // type, returns whether the touch is over the page.
        if (currentPage instanceof AppsCustomizeCellLayoutVertical) {
            GridView content = ((AppsCustomizeCellLayoutVertical) currentPage)
                    .getAppsCustomizeVerticalContainer();
            if (content == null) {
                return touchInsidePage;
            }
            return !content.canScrollVertically(-1);
        } else if (currentPage instanceof AppsCustomizeCellLayoutNVertical) {
            AllAppsRecyclerView content = ((AppsCustomizeCellLayoutNVertical) currentPage)
                    .getAppsCustomizeVerticalContainer();
            if (content == null) {
                return touchInsidePage;
            }

            BaseRecyclerViewFastScrollBar scrollBar = content.getScrollbar();
            if (scrollBar == null) {
                return touchInsidePage;
            } else {
                // For the N vertical list, a touch near the fast scrollbar returns false, and so
                // does any touch while the thumb's y offset is above 0 and the list can still
                // scroll up.
                boolean isNearPoint = scrollBar.isNearPoint(touchXy[0], touchXy[1]);
                boolean canHideHandle = scrollBar.mThumbOffset.y > 0
                        && content.canScrollVertically(-1);
                return !isNearPoint && !canHideHandle;
            }

        } else if (currentPage instanceof AppsCustomizeCellLayoutVerticalCategory) {
            AbsListView content = ((AppsCustomizeCellLayoutVerticalCategory) currentPage)
                    .getCategoryListView();
            if (content == null) {
                return touchInsidePage;
            }
            return !content.canScrollVertically(-1);
        } else if (currentPage instanceof AppsCustomizeCellLayoutList) {
            ListView content = ((AppsCustomizeCellLayoutList) currentPage)
                    .getAppsListView();
            if (content == null) {
                return touchInsidePage;
            }
            return !content.canScrollVertically(-1);
        } else {
            return touchInsidePage;
        }
    }

    public final void showTabBar() {
        // The tab bar shows only after all apps are bound and when the menu is not hidden;
        // otherwise it is GONE.
        mTabsContainer.setVisibility((mAppsCustomizePane.finishAllAppsBind) && !mIsHideMenu ? View.VISIBLE
                : View.GONE);
    }

    public final void startHideAppsShowActivity() {
        // Hides the content before starting the hidden apps screen with request code 1001;
        // onWindowVisible shows it again once HideAppsShowActivity.isHideAppsShow is false.
        setContentVisibility(View.INVISIBLE);
        HideAppsShowActivity.startActivity((Launcher) mContext,
                1001);
    }

    public final void toggleMenu() {
        if (mMenuButton != null) {
            if (!mMenuButton.isShowing()) {
                // The Analytics.logEvent call runs only when the list is about to open, not when it
                // closes.
                Analytics.logEvent(getContext(), "Drawer",
                        "ClickMenuToOpenDrawerMenu");
            }
            mMenuButton.toggleDropDownList(mMenuButton);
        }
    }

    public final void tryRemoveSearchKBView() {
        // Keeps the search keyboard when the user has typed text; a GONE keyboard is left alone.
        if (mSearchKBView != null && mSearchKBView.getVisibility() != View.GONE) {
            if (!mSearchKBView.isInputText()) {
                mSearchKBView.removeSearch();
            }
        }
    }

    final void updateAppsCustomizeTabHost() {
        // Repaints the header and background after a style change; unlike setBackgroundAlpha it
        // builds a new ColorDrawable on each call. searchContainer is used with no null check, so
        // tabs_container must hold the search container.
        SimpleSpinner menuButton = (SimpleSpinner) findViewById(R.id.menu_button);
        ViewGroup tabsContainerView = (ViewGroup) findViewById(R.id.tabs_container);
        RippleView searchContainer = (RippleView) tabsContainerView
                .findViewById(R.id.apps_drawer_search_container);

        ImageView imageView = (ImageView) searchContainer
                .findViewById(R.id.search_button_apps_custom);
        String drawerBgColorStyle = SettingData.getDrawerBgColorStyle(mContext);
        int iconColor;
        // In the Light style the search icon, label and menu button take the theme's primary
        // color, here with no white replacement; other styles leave the header colors unchanged.
        if (drawerBgColorStyle.equals("Light")) {
            if (imageView != null) {
                iconColor = ThemeUtil.getColorPrimary(mContext);
                imageView.setColorFilter(iconColor, PorterDuff.Mode.MULTIPLY);
            }
            TextView textView = (TextView) searchContainer
                    .findViewById(R.id.Search_app_web);
            if (textView != null) {
                iconColor = ThemeUtil.getColorPrimary(mContext);
                textView.setTextColor(iconColor);
            }

            if (menuButton != null) {
                iconColor = ThemeUtil.getColorPrimary(mContext);
                menuButton.setColorFilter(iconColor, PorterDuff.Mode.MULTIPLY);
            }
        }
        // Same parent lookup and same blur, color and circle rules as setBackgroundAlpha, but
        // applied whether or not a drawable already exists.
        if (mAppsCustomizeBg == null && this.getParent() != null) {
            mAppsCustomizeBg = ((ViewGroup) this.getParent())
                    .findViewById(R.id.apps_customize_bg);
        }
        if (mAppsCustomizeBg != null) {
            if (TextUtils.equals("Blur wallpaper", drawerBgColorStyle)) {
                getAndBlurWallpaperBackground();

                mAppsCustomizePane.setPageBackgroundsVisible(false);

            } else {
                int drawerBgColor = SettingData.getDrawerBgColor(mContext);
                mAppsCustomizeBgDrawable = new ColorDrawable(drawerBgColor);
                mAppsCustomizeBg.setBackgroundDrawable(mAppsCustomizeBgDrawable);
                if (Launcher.isCircle) {
                    if (mTabsContainer != null) {
                        GradientDrawable gradientTabsContainer = (GradientDrawable) mTabsContainer
                                .getBackground();

                        gradientTabsContainer.setColor(drawerBgColor);

                    }
                }
                if (Launcher.isCircle) {
                    mAppsCustomizeBgDrawable.setAlpha(0);
                }

            }
        }

    }
}
