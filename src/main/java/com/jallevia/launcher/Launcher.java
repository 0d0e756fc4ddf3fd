/*
 * Runs the home screen activity. onCreate loads settings and the workspace model, binds the
 * desktop and hotseat views, and registers broadcast receivers and a phone-state listener that
 * update the status-bar clone, the search-bar clock and the overlays; onDestroy unregisters them.
 * Clicks and long presses on shortcuts, folders and pages all come back to this activity, which
 * opens apps, folders, the drawer and overview mode, and onBackPressed closes these one at a time.
 * The static helpers take the Launcher as a parameter so the separate listener, receiver and
 * runnable classes can reach its package fields.
 */
package com.jallevia.launcher;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.h;
import com.charging.c.d;
import com.jallevia.ad.a.a_2;
import com.jallevia.launcher.dialog.MaterialDialog;
import com.jallevia.launcher.setting.data.SettingData;
import com.launcher.sidebar.utils.e;
import com.launcher.sidebar.view.f;
import com.model.x.launcher.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The home screen: the desktop pages, the hotseat, the status-bar clone, the search bar and the
 * app drawer.
 */
public class Launcher extends Activity implements View.OnClickListener, View.OnLongClickListener {
    /** The action the sidebar sends when its eye-protection switch changes. */
    public static final String ACTION_EYE_PROTECTION = "com.launcher.sidebar.ACTION_EYE_PROTECTION";
    /**
     * The rate dialog is offered only after the launcher has been created at least this many
     * times, as counted in launcher_start_count.
     */
    static final int RATE_START_COUNT = 5;
    /**
     * The rate dialog is offered only while laterCount is below this limit.
     */
    static final int RATE_LATER_LIMIT = 3;
    /**
     * Upper bound on mRecentApps; startAppShortcut trims the list back to this length.
     */
    private static final int MAX_RECENT_APPS = 8;

    /**
     * Set from SettingData in each onCreate; because it is static, the last created instance
     * decides its value.
     */
    public static boolean DRAWER_NIGHT_MODE;
    /**
     * Set in onCreate from isGalaxySTheme.
     */
    public static boolean isCircle;
    public static boolean ALL_APPS_PULL_UP = false;
    /**
     * Static, so the count is shared across instances; onResume raises it to the stored value and
     * onPause writes it back.
     */
    public static int laterCount;

    public Workspace mWorkspace;
    public AppsCustomizePagedView mAppsCustomizeContent;
    public AppsCustomizeTabHost mAppsCustomizeTabHost;
    public a_2 mBillingManager;
    public Dialog cancelClassifyFolderDialog;
    /**
     * When true, hideNotificationBar shows the status-bar clone after it switches to full screen.
     */
    boolean isShowStatusBarClone = true;
    ImageView statusBarWifiImage;
    ImageView statusBarSoundImage;
    ImageView statusBarPhoneImage;
    int phoneLevel;
    /**
     * levelBattery and isBatteryCharging are written by LauncherBatteryReceiver and then shown by
     * updateBatteryView.
     */
    int levelBattery;
    boolean isBatteryCharging;
    f mEyeViewToast;
    com.launcher.sidebar.view.e mManager;

    private DragLayer mDragLayer;
    private View mStatusBarClone;
    private TextView mBatteryText;
    private View mChargingView;
    private TextView mSearchTime;
    private ViewGroup mHotseat;
    private View mOverviewPanel;
    /**
     * The one folder view in the drag layer, or null; openFolder closes any open folder first, so
     * at most one is shown.
     */
    private View mOpenFolder;
    /**
     * The first-run hint that is showing, or null; showCling never adds a second one while this is
     * set.
     */
    private View mWorkspaceCling;
    /**
     * Lets showAllApps and showWorkspace act only on a real change of state; onBackPressed also
     * checks it.
     */
    private boolean mAllAppsVisible;
    /**
     * Kept per activity instance, so the rate dialog opens at most once for each instance.
     */
    private boolean mRateDialogShown;
    /**
     * The margin settings as read in onCreate; onResume compares them with the current settings to
     * detect a change.
     */
    private int mHorizontalMargin;
    private int mVerticalMargin;
    /**
     * Flattened component names with the most recent first, holding at most MAX_RECENT_APPS
     * entries.
     */
    private final ArrayList<String> mRecentApps = new ArrayList<String>();
    /**
     * Every receiver registered through registerLauncherReceiver, so that onDestroy can unregister
     * each one.
     */
    private final ArrayList<BroadcastReceiver> mReceivers = new ArrayList<BroadcastReceiver>();
    private PhoneStateListener mPhoneListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before anything calls getDeviceProfile, which dereferences
        // LauncherAppState.getInstance(); that is null until init has run.
        LauncherAppState.init(this);
        DRAWER_NIGHT_MODE = SettingData.getNightModeEnable(this);
        isCircle = isGalaxySTheme();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Counts each creation; for example, the fifth onCreate stores 5, which reaches
        // RATE_START_COUNT and lets onResume offer the rate dialog.
        prefs.edit().putInt("launcher_start_count", prefs.getInt("launcher_start_count", 0) + 1).apply();
        mBillingManager = new a_2(this);

        // Every findViewById lookup below needs this layout set first.
        setContentView(R.layout.launcher);
        mDragLayer = (DragLayer) findViewById(R.id.drag_layer);
        mWorkspace = (Workspace) findViewById(R.id.workspace);
        mAppsCustomizeTabHost = (AppsCustomizeTabHost) findViewById(R.id.apps_customize_pane);
        mAppsCustomizeContent = (AppsCustomizePagedView) findViewById(R.id.apps_customize_pane_content);
        mStatusBarClone = findViewById(R.id.status_bar_clone);
        statusBarWifiImage = (ImageView) findViewById(R.id.status_bar_wifi);
        statusBarSoundImage = (ImageView) findViewById(R.id.status_bar_sound);
        statusBarPhoneImage = (ImageView) findViewById(R.id.status_bar_phone);
        mBatteryText = (TextView) findViewById(R.id.status_bar_battery);
        mChargingView = findViewById(R.id.status_bar_charging);
        mSearchTime = (TextView) findViewById(R.id.search_bar_time);
        mHotseat = (ViewGroup) findViewById(R.id.hotseat);
        mOverviewPanel = findViewById(R.id.overview_panel);
        findViewById(R.id.all_apps_button).setOnClickListener(this);
        findViewById(R.id.settings_button).setOnClickListener(this);

        mHorizontalMargin = SettingData.getDesktopHorizontalMargin(this);
        mVerticalMargin = SettingData.getDesktopVerticalMargin(this);
        // Each margin step is 8 dp, so a stored value of 2 gives 16 dp in pixels on both sides.
        // The cast on the next line requires the workspace's parent in R.layout.launcher to be a
        // LinearLayout.
        int h = Utilities.pxFromDp(8 * mHorizontalMargin, getResources().getDisplayMetrics());
        int v = Utilities.pxFromDp(8 * mVerticalMargin, getResources().getDisplayMetrics());
        ((LinearLayout.LayoutParams) mWorkspace.getLayoutParams()).setMargins(h, v, h, v);
        // Fills the desktop and hotseat before the drawer refreshes.
        bindWorkspace();
        mAppsCustomizeContent.refreshAppsView();
        // The hint is added to the drag layer after the desktop views, so it draws on top of them;
        // its key records a dismissal across starts.
        showCling(R.string.workspace_cling, "workspace_cling_dismissed");

        // Every registration goes through registerLauncherReceiver so that it is recorded for
        // onDestroy. Two receivers below listen for ACTION_TIME_TICK, each with its own filter.
        registerLauncherReceiver(new LauncherWifiReceiver(this), ConnectivityManager.CONNECTIVITY_ACTION);
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current
        // battery state at once and the battery text fills without waiting for a change.
        registerLauncherReceiver(new LauncherBatteryReceiver(this), Intent.ACTION_BATTERY_CHANGED);
        registerLauncherReceiver(new LauncherRingerModeReceiver(this), AudioManager.RINGER_MODE_CHANGED_ACTION);
        registerLauncherReceiver(new LauncherSearchTimeReceiver(this), Intent.ACTION_TIME_TICK);
        registerLauncherReceiver(new LauncherEyeProtectionReceiver(this), ACTION_EYE_PROTECTION);
        registerLauncherReceiver(new LauncherNightModeReceiver(this), Intent.ACTION_TIME_TICK);
        // The listener is kept in a field so onDestroy can pass the same object with LISTEN_NONE.
        mPhoneListener = new LauncherSignalStrengthListener(this);
        ((TelephonyManager) getSystemService(TELEPHONY_SERVICE))
                .listen(mPhoneListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);

        // For search-bar styles 3 and 4 the time is set now, because the tick receiver first fires
        // at the next minute change.
        if (SettingData.getSearchBarBg(this) == 3 || SettingData.getSearchBarBg(this) == 4) {
            updateSearchTime();
        }
        // Posted to the drag layer so the runnable runs on the main thread after onCreate has
        // returned.
        mDragLayer.post(new LauncherVersionUpdateRunnable(this));
        if (SettingData.getHideNotificationBar(this)) {
            mDragLayer.post(new LauncherHideNotificationBarRunnable(this));
        }
    }

    private void registerLauncherReceiver(BroadcastReceiver receiver, String action) {
        // The three-argument registerReceiver with RECEIVER_EXPORTED exists from API 33; it lets
        // broadcasts from other apps reach the receiver.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, new IntentFilter(action), RECEIVER_EXPORTED);
        } else {
            registerReceiver(receiver, new IntentFilter(action));
        }
        // A receiver is recorded only after it is registered, so onDestroy unregisters only
        // receivers that were actually registered.
        mReceivers.add(receiver);
    }

    @Override
    protected void onDestroy() {
        for (BroadcastReceiver receiver : mReceivers) {
            unregisterReceiver(receiver);
        }
        mReceivers.clear();
        ((TelephonyManager) getSystemService(TELEPHONY_SERVICE))
                .listen(mPhoneListener, PhoneStateListener.LISTEN_NONE);
        super.onDestroy();
    }

    /** Loads the desktop from the provider and puts every item on its page or in the hotseat. */
    private void bindWorkspace() {
        // Fills LauncherModel's static sBgWorkspaceScreens and sBgWorkspaceItems, which the next
        // lines read. The pages are bound before the items so that addInScreen has pages to place
        // them on.
        LauncherModel.loadWorkspace(this);
        mWorkspace.bindScreens(LauncherModel.sBgWorkspaceScreens);
        // Folders become FolderIcon views; every other item is cast to ShortcutInfo, so every item
        // that is not a folder must be a ShortcutInfo.
        for (ItemInfo info : LauncherModel.sBgWorkspaceItems) {
            View view;
            if (info instanceof FolderInfo) {
                view = new FolderIcon(this, (FolderInfo) info);
                view.setOnClickListener(this);
            } else {
                view = createShortcut(mWorkspace, (ShortcutInfo) info);
            }
            if (info.container == LauncherSettings.Favorites.CONTAINER_HOTSEAT) {
                // cellX gives the hotseat position, clamped to the current child count so an index
                // past the end appends; for example, cellX 4 with 2 children inserts at 2.
                mHotseat.addView(view, Math.min(info.cellX, mHotseat.getChildCount()));
            } else {
                mWorkspace.addInScreen(view, info);
            }
        }
    }

    /** An app icon with its label; a tap starts the app, a long press shakes it. */
    public View createShortcut(ViewGroup parent, ShortcutInfo info) {
        TextView view = new TextView(this);
        // The icon is looked up once and cached on the info. An activity that cannot be resolved
        // falls back to the default icon, and an item with no intent keeps a null icon and shows
        // only its text.
        if (info.icon == null && info.intent != null) {
            try {
                info.icon = getPackageManager().getActivityIcon(info.intent);
            } catch (Exception e) {
                info.icon = getPackageManager().getDefaultActivityIcon();
            }
        }
        Drawable icon = info.icon;
        if (icon != null) {
            // setCompoundDrawables uses the bounds the drawable already has, so they are set here
            // to 48 dp square.
            int size = Utilities.pxFromDp(48, getResources().getDisplayMetrics());
            icon.setBounds(0, 0, size, size);
            view.setCompoundDrawables(null, icon, null, null);
        }
        view.setText(info.title);
        view.setGravity(Gravity.CENTER_HORIZONTAL);
        view.setTag(info);
        view.setOnClickListener(this);
        // Both listeners route back to this activity; onLongClick shakes only views that sit in a
        // workspace CellLayout.
        view.setOnLongClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Button ids are checked before tags, so the two buttons act by id whatever tag they
        // carry.
        Object tag = v.getTag();
        if (v.getId() == R.id.all_apps_button) {
            showAllApps();
        } else if (v.getId() == R.id.settings_button) {
            startActivity(new Intent(this, LauncherSetting.class));
        } else if (tag instanceof ShortcutInfo) {
            startAppShortcut((ShortcutInfo) tag);
        } else if (tag instanceof FolderInfo) {
            openFolder(v, (FolderInfo) tag);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // A long press on a page enters overview mode and shows its panel, unless overview mode is
        // already on; either way it returns true so the press is consumed.
        if (v instanceof CellLayout) {
            if (!mWorkspace.isInOverviewMode()) {
                mWorkspace.enterOverviewMode();
                mOverviewPanel.setVisibility(View.VISIBLE);
            }
            return true;
        }
        // Only shortcuts on desktop pages shake; shortcuts in the drawer or in folders fall
        // through and return false. The rotation swings between -8 and 8 degrees over 400 ms, on a
        // hardware layer, and LauncherShakeAnimatorListener gets the view.
        if (v.getTag() instanceof ShortcutInfo && mWorkspace.getParentCellLayoutForView(v) != null) {
            ObjectAnimator shake = ObjectAnimator.ofFloat(v, "rotation", 0f, -8f, 8f, -8f, 8f, 0f);
            shake.setDuration(400);
            v.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            shake.addListener(new LauncherShakeAnimatorListener(this, v));
            shake.start();
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Closes only the topmost state: an open folder first, then the drawer, then overview
        // mode. On the plain desktop back does nothing, since super is never called and the
        // activity is not finished.
        if (mOpenFolder != null) {
            closeFolder();
        } else if (mAllAppsVisible) {
            showWorkspace();
        } else if (mWorkspace.isInOverviewMode()) {
            mWorkspace.exitOverviewMode();
            mOverviewPanel.setVisibility(View.GONE);
        }
    }

    /** Starts the app and puts it first among the recent apps. */
    public void startAppShortcut(ShortcutInfo info) {
        // If the start throws, the method returns before recording anything, so only apps that
        // launched enter the recent list.
        try {
            startActivity(new Intent(info.intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            return;
        }
        ComponentName component = info.intent.getComponent();
        if (component != null) {
            // Removing the name before adding it at the front keeps each name once: [A, B, C]
            // becomes [B, A, C] when B is started. A ninth distinct app pushes out the entry at
            // index 8, the oldest one.
            mRecentApps.remove(component.flattenToString());
            mRecentApps.add(0, component.flattenToString());
            if (mRecentApps.size() > MAX_RECENT_APPS) {
                mRecentApps.remove(MAX_RECENT_APPS);
            }
        }
    }

    public void setRecentAppsToSearchPage() {
        // Hands the list to SettingData with the most recent app first.
        SettingData.setRecentApps(this, mRecentApps.toArray(new String[0]));
    }

    public void showAllApps() {
        if (mAllAppsVisible) {
            return;
        }
        // The transition callbacks run straight through to step 1, so the drawer appears without
        // an animation; the flag makes a repeated call do nothing.
        mAllAppsVisible = true;
        mAppsCustomizeTabHost.setVisibility(View.VISIBLE);
        mAppsCustomizeTabHost.onLauncherTransitionPrepare(this, false, false);
        mAppsCustomizeTabHost.onLauncherTransitionStart(this, false);
        mAppsCustomizeTabHost.onLauncherTransitionStep(1f);
        mAppsCustomizeTabHost.onLauncherTransitionEnd(this, false, false);
    }

    public void showWorkspace() {
        if (!mAllAppsVisible) {
            return;
        }
        mAllAppsVisible = false;
        mAppsCustomizeTabHost.onLauncherTransitionPrepare(this, false, true);
        mAppsCustomizeTabHost.onLauncherTransitionStart(this, false);
        mAppsCustomizeTabHost.onLauncherTransitionStep(1f);
        // When closing, the host is hidden after step 1 and before the End callback, whereas
        // showAllApps makes it visible before Prepare.
        mAppsCustomizeTabHost.setVisibility(View.INVISIBLE);
        mAppsCustomizeTabHost.onLauncherTransitionEnd(this, false, true);
    }

    public boolean isAllAppsVisible() {
        return mAllAppsVisible;
    }

    public DragLayer getDragLayer() {
        return mDragLayer;
    }

    /** Opens a plain folder view over the desktop or the drawer. */
    public void openFolder(final View icon, final FolderInfo info) {
        // Closing any open folder first keeps at most one folder in the drag layer.
        closeFolder();
        View folder = LayoutInflater.from(this).inflate(R.layout.folder, mDragLayer, false);
        ((TextView) folder.findViewById(R.id.folder_title)).setText(info.title);
        ViewGroup content = (ViewGroup) folder.findViewById(R.id.folder_content);
        for (ShortcutInfo app : info.contents) {
            content.addView(createShortcut(content, app));
        }
        // A folder counts as on the desktop when its icon sits in a workspace CellLayout. Only
        // desktop folders show the A-Z button, and the delete button picks the desktop or the
        // drawer listener to match.
        final boolean onDesktop = mWorkspace.getParentCellLayoutForView(icon) != null;
        View azButton = folder.findViewById(R.id.folder_az_button);
        azButton.setVisibility(onDesktop ? View.VISIBLE : View.GONE);
        azButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showClassifyPrompt();
            }
        });
        folder.findViewById(R.id.folder_delete_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                closeFolder();
                // The folder view closes first, then the icon fades and shrinks to nothing over
                // 200 ms; the (FolderIcon) cast happens only in the desktop branch.
                icon.animate().alpha(0f).scaleX(0f).scaleY(0f).setDuration(200).setListener(onDesktop
                        ? new LauncherDesktopFolderDeleteListener(Launcher.this, (FolderIcon) icon, info)
                        : new LauncherDrawerFolderDeleteListener(Launcher.this, info));
            }
        });
        mDragLayer.addView(folder);
        mOpenFolder = folder;
    }

    public void closeFolder() {
        // Does nothing when no folder is open.
        if (mOpenFolder != null) {
            mDragLayer.removeView(mOpenFolder);
            mOpenFolder = null;
        }
    }

    /** Asks whether to unpack the desktop folders and sort every app A-Z. */
    void showClassifyPrompt() {
        // isGalaxySTheme chooses the style: a MaterialDialog with only a positive button, or an h
        // dialog given three button labels and LauncherClassifyPromptCallback.
        if (isGalaxySTheme()) {
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.setTitle(getString(R.string.classify_title));
            dialog.setMessage(getString(R.string.classify_content));
            dialog.setPositiveButton(getString(R.string.classify_ok),
                    new LauncherClassifyPromptClickListener(this, dialog));
            dialog.show();
        } else {
            new h(this, getString(R.string.classify_title), getString(R.string.classify_content),
                    getString(R.string.classify_ok), getString(R.string.classify_keep),
                    getString(R.string.classify_later), new LauncherClassifyPromptCallback(this)).show();
        }
    }

    /**
     * Undo classify: a progress dialog while LauncherUndoClassifyRunnable relays the desktop off the
     * main thread.
     */
    static void startUndoClassify(Launcher launcher) {
        // The cancel listener and the runnable get the same one-element array, so a value that one
        // writes into it the other can read.
        boolean[] noClassify = new boolean[1];
        ProgressDialog dialog = new ProgressDialog(launcher);
        dialog.setMessage(launcher.getString(R.string.classify_title));
        dialog.setOnCancelListener(new LauncherUndoClassifyCancelListener(launcher, noClassify));
        // Stored on the launcher's public field so other code can reach this dialog while the work
        // runs.
        launcher.cancelClassifyFolderDialog = dialog;
        dialog.show();
        // The work runs on a new thread so the main thread stays free to show the progress dialog.
        new Thread(new LauncherUndoClassifyRunnable(launcher, noClassify)).start();
    }

    /** Keeps the folders: the classify prompt is not offered again. */
    static void keepClassifyFolders(Launcher launcher) {
        PreferenceManager.getDefaultSharedPreferences(launcher).edit()
                .putBoolean("pref_keep_classify_folders", true).apply();
    }

    static void updateBatteryView(Launcher launcher) {
        // A level of 57 shows as "57%"; the charging view shows only while isBatteryCharging is
        // true.
        launcher.mBatteryText.setText(launcher.levelBattery + "%");
        launcher.mChargingView.setVisibility(launcher.isBatteryCharging ? View.VISIBLE : View.GONE);
    }

    /** Takes the eye-protection overlay off once the sidebar has turned it off. */
    static void removeEyeProtectionView(Launcher launcher, Context context) {
        // Each of the two fields, when it is set, gets d() called on it and is then cleared, so a
        // repeated call skips it.
        if (!e.c(context)) {
            if (launcher.mManager != null) {
                launcher.mManager.d();
                launcher.mManager = null;
            }
            if (launcher.mEyeViewToast != null) {
                launcher.mEyeViewToast.d();
                launcher.mEyeViewToast = null;
            }
        }
    }

    public void hideNotificationBar() {
        // The clone of the status bar is shown only after full screen is set, to take the place of
        // the hidden system bar.
        com.jallevia.launcher.util.GestureActionUtil.setFullScreen(this, true);
        if (isShowStatusBarClone) {
            setStatusBarCloneVisibility(Boolean.valueOf(true));
        }
    }

    public void setStatusBarCloneVisibility(Boolean visible) {
        mStatusBarClone.setVisibility(visible.booleanValue() ? View.VISIBLE : View.GONE);
    }

    public void updateSearchTime() {
        // A 24-hour HH:mm format in Locale.US keeps the digits ASCII whatever the device locale;
        // 9:05 pm shows as 21:05.
        mSearchTime.setText(new SimpleDateFormat("HH:mm", Locale.US).format(new Date()));
    }

    /** Shows a first-run hint, once, until it is dismissed. */
    void showCling(int text, String dismissedKey) {
        // Returns if a hint is already showing or if its key is already stored as true.
        if (mWorkspaceCling != null
                || PreferenceManager.getDefaultSharedPreferences(this).getBoolean(dismissedKey, false)) {
            return;
        }
        TextView cling = new TextView(this);
        cling.setText(text);
        // The key travels in the view's tag so that dismissWorkspaceCling knows which flag to set.
        cling.setTag(dismissedKey);
        cling.setBackgroundColor(0xCC000000);
        cling.setTextColor(0xFFFFFFFF);
        // The padding is in raw pixels, not dp.
        cling.setPadding(24, 24, 24, 24);
        cling.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismissWorkspaceCling(v);
            }
        });
        mDragLayer.addView(cling, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mWorkspaceCling = cling;
    }

    /** Hides the first-run hint if it shows, for good. */
    public void dismissWorkspaceCling(View v) {
        // Stores the hint's key as true, so showCling never adds it again; a second call with no
        // hint showing does nothing.
        if (mWorkspaceCling != null) {
            mDragLayer.removeView(mWorkspaceCling);
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putBoolean((String) mWorkspaceCling.getTag(), true).apply();
            mWorkspaceCling = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The rate prompt's "later" answers are kept where the settings' rate dialog keeps them.
        com.liblauncher.a.a_2.a(this).b(com.liblauncher.a.a_2.b(this), "key_later_counts", laterCount);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on each return, so a count that the settings' rate dialog stored is not written over.
        laterCount = Math.max(laterCount, getSharedPreferences(com.liblauncher.a.a_2.b(this), 0)
                .getInt("key_later_counts", 0));
        // The margins are read only at start, so a change made in the settings restarts the process.
        if (mHorizontalMargin != SettingData.getDesktopHorizontalMargin(this)
                || mVerticalMargin != SettingData.getDesktopVerticalMargin(this)) {
            // Restarts instead of relaying out, and the return skips the rate check for this
            // resume.
            mDragLayer.post(new LauncherRestartRunnable(this));
            return;
        }
        int starts = PreferenceManager.getDefaultSharedPreferences(this).getInt("launcher_start_count", 0);
        // With 5 starts and laterCount 2 the dialog opens; laterCount 3 blocks it. The flag is set
        // before the dialog opens, so later resumes of this instance skip it.
        if (!mRateDialogShown && starts >= RATE_START_COUNT && laterCount < RATE_LATER_LIMIT) {
            mRateDialogShown = true;
            showRateDialog(this, "market://details?id=" + getPackageName());
        }
    }

    /**
     * Both listeners get the dialog, and LauncherRateClickListener also gets the link passed in.
     */
    public static void showRateDialog(Activity activity, String link) {
        d dialog = new d(activity);
        dialog.a(new LauncherRateClickListener(activity, link, dialog));
        dialog.b(new LauncherRateLaterClickListener(dialog));
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1101 with RESULT_OK opens the hide-apps screen through the tab host. Request
        // 1001 refreshes the drawer and makes its content visible again whatever the result.
        // ChoseAppsActivity's request, when it returns data, becomes a new folder holding the
        // chosen component names under the default title.
        if (requestCode == 1101 && resultCode == RESULT_OK) {
            mAppsCustomizeTabHost.startHideAppsShowActivity();
        } else if (requestCode == 1001) {
            mAppsCustomizeContent.refreshAppsView();
            mAppsCustomizeTabHost.setContentVisibility(View.VISIBLE);
        } else if (requestCode == ChoseAppsActivity.REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            mAppsCustomizeContent.addFolder(getString(R.string.folder_default_title),
                    data.getStringArrayListExtra(ChoseAppsActivity.EXTRA_COMPONENT_NAMES));
        }
    }

    public static DeviceProfile getDeviceProfile() {
        // Requires LauncherAppState.init to have run, which Launcher.onCreate does first.
        return LauncherAppState.getInstance().getDynamicGrid().getDeviceProfile();
    }

    public static boolean isGalaxySTheme() {
        // Comparing the constant against the setting gives false for a null setting instead of
        // throwing. It requires LauncherApplication.onCreate to have stored the context.
        return "launcher_model_s10".equals(SettingData.getLauncherModel(LauncherApplication.getContext()));
    }

    /** True when h2:m2 is later in the day than h1:m1. */
    static boolean isBigger(int h1, int m1, int h2, int m2) {
        // Compares minutes since midnight: 9:30 against 10:15 is 570 against 615, so the result is
        // true; equal times give false.
        return h2 * 60 + m2 > h1 * 60 + m1;
    }
}
