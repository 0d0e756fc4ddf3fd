/*
 * Widens shouldCommit, which Preference declares protected, to public so code outside this class's
 * package can call it; the result is the inherited one, unchanged.
 */
package com.jallevia.launcher.setting.pref;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;

/** A CheckBoxPreference whose shouldCommit() the settings receiver may call. */
public class CommitCheckBoxPreference extends CheckBoxPreference {
    public CommitCheckBoxPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean shouldCommit() {
        return super.shouldCommit();
    }
}
