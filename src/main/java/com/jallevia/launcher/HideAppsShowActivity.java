/*
 * Lets the user pick which apps to hide. ChoseAppsActivity shows the checkable list, and this
 * subclass supplies the apps from AppsCustomizePagedView, pre-checks the names stored in
 * SettingData, and writes the whole checked set back after each tap. isHideAppsShow tracks whether
 * the screen is in the foreground.
 */
package com.jallevia.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jallevia.launcher.setting.data.SettingData;
import com.model.x.launcher.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

/** Lists every installed app with a check box; the checked ones are hidden from the drawer. */
public class HideAppsShowActivity extends ChoseAppsActivity {
    /** True while this screen shows. */
    public static boolean isHideAppsShow;

    public static void startActivity(Launcher launcher, int requestCode) {
        launcher.startActivityForResult(new Intent(launcher, HideAppsShowActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.menu_hide_app);
        // The result is set to OK at the start, so the caller's onActivityResult gets RESULT_OK
        // however the screen is left.
        setResult(RESULT_OK);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isHideAppsShow = true;
    }

    @Override
    protected void onPause() {
        isHideAppsShow = false;
        super.onPause();
    }

    @Override
    ArrayList<ShortcutInfo> loadApps() {
        return AppsCustomizePagedView.loadApps(this);
    }

    @Override
    Collection<String> checkedAtStart() {
        return SettingData.getHiddenApps(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each click saves the full checked set, not just a change, so leaving at any point keeps
        // the latest choice; the HashSet drops duplicate names.
        SettingData.setHiddenApps(this, new HashSet<String>(checkedNames()));
    }
}
