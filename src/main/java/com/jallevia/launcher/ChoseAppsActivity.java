/*
 * Lets the user pick a set of apps for the Launcher. startActivityForComponentNameResult starts it
 * for a result, passing the names already chosen and a title. onCreate lists the launchable apps
 * that are not hidden, in title order, and checks the passed names. The button returns the checked
 * names under EXTRA_COMPONENT_NAMES with RESULT_OK. List positions match indexes in mApps, which
 * is how checks map back to names.
 */
package com.jallevia.launcher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jallevia.launcher.setting.data.SettingData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

/** Lists the drawer's apps with check boxes; done returns the checked apps' component names. */
public class ChoseAppsActivity extends Activity implements AdapterView.OnItemClickListener,
        View.OnClickListener {
    /**
     * The request code the Launcher gets back in onActivityResult for this screen's result.
     */
    public static final int REQUEST_CODE = 1102;
    public static final String EXTRA_COMPONENT_NAMES = "component_names";
    private static final String EXTRA_TITLE = "title";

    private ArrayList<ShortcutInfo> mApps;
    private ListView mList;

    public static void startActivityForComponentNameResult(Launcher launcher,
            ArrayList<String> componentNames, String title) {
        launcher.startActivityForResult(new Intent(launcher, ChoseAppsActivity.class)
                .putStringArrayListExtra(EXTRA_COMPONENT_NAMES, componentNames)
                .putExtra(EXTRA_TITLE, title), REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        mApps = loadApps();
        ArrayList<CharSequence> titles = new ArrayList<CharSequence>();
        for (ShortcutInfo info : mApps) {
            titles.add(info.title);
        }
        mList = new ListView(this);
        mList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mList.setAdapter(new ArrayAdapter<CharSequence>(this,
                android.R.layout.simple_list_item_multiple_choice, titles));
        // Passed names that match no listed app are never checked, so they are not in the result.
        Collection<String> checked = checkedAtStart();
        for (int i = 0; i < mApps.size(); i++) {
            mList.setItemChecked(i, checked.contains(AppsCustomizePagedView.name(mApps.get(i))));
        }
        mList.setOnItemClickListener(this);
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Height 0 with weight 1 gives the list all the space the button leaves.
        root.addView(mList, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(done, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    /** The apps listed: those the drawer shows. */
    ArrayList<ShortcutInfo> loadApps() {
        Set<String> hidden = SettingData.getHiddenApps(this);
        ArrayList<ShortcutInfo> apps = AppsCustomizePagedView.loadApps(this);
        // Unlike the drawer, apps already in drawer folders stay in this list.
        apps.removeIf(info -> hidden.contains(AppsCustomizePagedView.name(info)));
        return apps;
    }

    Collection<String> checkedAtStart() {
        ArrayList<String> names = getIntent().getStringArrayListExtra(EXTRA_COMPONENT_NAMES);
        // With no extra, nothing starts checked.
        return names != null ? names : new ArrayList<String>();
    }

    final ArrayList<String> checkedNames() {
        ArrayList<String> names = new ArrayList<String>();
        for (int i = 0; i < mApps.size(); i++) {
            // Reads the ListView's own check state, which multiple-choice mode toggles on each
            // tap, so onItemClick needs no code.
            if (mList.isItemChecked(i)) {
                names.add(AppsCustomizePagedView.name(mApps.get(i)));
            }
        }
        return names;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onClick(View v) {
        // Leaving with Back skips this, so the caller gets the Activity default RESULT_CANCELED
        // and no names.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_COMPONENT_NAMES,
                checkedNames()));
        finish();
    }
}
