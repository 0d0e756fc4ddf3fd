package com.jallevia.launcher.setting.sub;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceManager;

/** A ListPreference shown as an AlertDialog list; it works without a preference screen. */
public class MaterialListPreference extends ListPreference {
    public MaterialListPreference(Context context) {
        super(context);
    }

    @Override
    public void showDialog(Bundle state) {
        show(getEntries());
    }

    void show(CharSequence[] rows) {
        new AlertDialog.Builder(getContext()).setTitle(getDialogTitle())
                .setSingleChoiceItems(rows, findIndexOfValue(getValue()), (dialog, which) -> {
                    dialog.dismiss();
                    choose(which);
                })
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    /** Runs the change listener, then stores the value under the key. */
    void choose(int which) {
        String value = getEntryValues()[which].toString();
        if (callChangeListener(value)) {
            setValue(value);
            PreferenceManager.getDefaultSharedPreferences(getContext()).edit()
                    .putString(getKey(), value).apply();
        }
    }
}
