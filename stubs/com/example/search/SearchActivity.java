// Stand-in for the search library's search page: a search box over the installed apps that
// shows the launcher's recent apps while the box is empty.
package com.example.search;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jallevia.launcher.setting.data.SettingData;

import java.util.ArrayList;

public class SearchActivity extends Activity implements TextWatcher {
    public static final String EXTRA_FROM_DRAWER = "from_drawer";
    private final ArrayList<ComponentName> mComponents = new ArrayList<ComponentName>();
    private final ArrayList<CharSequence> mLabels = new ArrayList<CharSequence>();
    private ArrayAdapter<CharSequence> mAdapter;

    public static void a(Activity activity, boolean fromDrawer) {
        activity.startActivity(new Intent(activity, SearchActivity.class).putExtra(EXTRA_FROM_DRAWER, fromDrawer));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText input = new EditText(this);
        input.setId(android.R.id.edit);
        input.setHint("Search apps");
        ListView list = new ListView(this);
        list.setId(android.R.id.list);
        mAdapter = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_list_item_1, mLabels);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setComponent(mComponents.get(position))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
        root.addView(input);
        root.addView(list);
        setContentView(root);
        input.addTextChangedListener(this);
        show("");
    }

    /** The recent apps for an empty query, else the launchable apps whose label contains it. */
    private void show(String query) {
        mComponents.clear();
        mLabels.clear();
        PackageManager pm = getPackageManager();
        if (query.isEmpty()) {
            for (String name : SettingData.getRecentApps(this)) {
                ComponentName cn = ComponentName.unflattenFromString(name);
                try {
                    mLabels.add(pm.getActivityInfo(cn, 0).loadLabel(pm));
                    mComponents.add(cn);
                } catch (PackageManager.NameNotFoundException e) {
                    // uninstalled since it was opened
                }
            }
        } else {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            for (ResolveInfo ri : pm.queryIntentActivities(main, 0)) {
                CharSequence label = ri.loadLabel(pm);
                if (label.toString().toLowerCase().contains(query.toLowerCase())) {
                    mLabels.add(label);
                    mComponents.add(new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name));
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void afterTextChanged(Editable s) {
        show(s.toString().trim());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
