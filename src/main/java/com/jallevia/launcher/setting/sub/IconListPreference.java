/*
 * Builds the list rows itself, shows them through MaterialListPreference.show, and gates the
 * choice of entries marked paid. The summary and paid-marker arrays are matched to the entries by
 * index. Either array may be null or shorter than the entries, and a missing position gets no
 * summary and counts as unpaid.
 */
package com.jallevia.launcher.setting.sub;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;

import com.jallevia.ad.a.e;
import com.jallevia.launcher.Launcher;

/** A list dialog whose entries show a summary each, and a star when paid. */
public class IconListPreference extends MaterialListPreference {
    private CharSequence[] mSummaries;
    private CharSequence[] mPrimes;

    public IconListPreference(Context context) {
        super(context);
    }

    public void setEntrySummarys(CharSequence[] summaries) {
        mSummaries = summaries;
    }

    /** "1" marks a paid entry. */
    public void setEntryPrimes(CharSequence[] primes) {
        mPrimes = primes;
    }

    public void showDialogSortAndStyle() {
        CharSequence[] entries = getEntries();
        CharSequence[] rows = new CharSequence[entries.length];
        for (int i = 0; i < entries.length; i++) {
            SpannableStringBuilder row = new SpannableStringBuilder(entries[i]);
            if (isPrime(i)) {
                row.append(" \u2605");
            }
            if (mSummaries != null && i < mSummaries.length) {
                // The span starts at the newline, so only the summary line is drawn at 80% size.
                // For example, "A-Z" marked paid with the summary "by name" becomes "A-Z ★" over a
                // smaller "by name".
                int start = row.length();
                row.append('\n').append(mSummaries[i]);
                row.setSpan(new RelativeSizeSpan(0.8f), start, row.length(), 0);
            }
            rows[i] = row;
        }
        show(rows);
    }

    private boolean isPrime(int i) {
        return mPrimes != null && i < mPrimes.length && "1".contentEquals(mPrimes[i]);
    }

    /** A paid entry goes through the billing check first; an unpaid user chooses nothing. */
    @Override
    void choose(int which) {
        if (isPrime(which)) {
            Activity activity = (Activity) getContext();
            // getContext must be an Activity here, or the cast throws. The manager is passed only
            // when the activity is a Launcher, otherwise null. A true result from e.a returns
            // without calling super.choose, so the listener is not run and no value is stored.
            if (e.a(activity, activity instanceof Launcher ? ((Launcher) activity).mBillingManager
                    : null)) {
                return;
            }
        }
        super.choose(which);
    }
}
