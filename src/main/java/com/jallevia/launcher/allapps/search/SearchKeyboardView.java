/*
 * Shows a text input panel and passes every edit of its text to the pane as a filter string. init
 * must run after inflation and before the other methods, because it finds the input child and
 * registers this view as its TextWatcher. enterSearch shows the panel and asks the input method to
 * show the keyboard.
 */
package com.jallevia.launcher.allapps.search;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.jallevia.launcher.AppsCustomizePagedView;
import com.model.x.launcher.R;

/** The drawer's inline search: a keyboard panel (the first child) whose typed text filters the pane. */
public class SearchKeyboardView extends FrameLayout implements TextWatcher {
    private AppsCustomizePagedView mPane;
    private EditText mInput;

    public SearchKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(AppsCustomizePagedView pane) {
        mPane = pane;
        mInput = (EditText) findViewById(R.id.search_keyboard_input);
        mInput.addTextChangedListener(this);
    }

    public void enterSearch() {
        setVisibility(VISIBLE);
        mInput.requestFocus();
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(mInput, 0);
    }

    /** Clears the text, so the pane shows every app again, and hides the search. */
    public void removeSearch() {
        // setText triggers afterTextChanged, so the pane receives an empty filter before the panel
        // hides.
        mInput.setText("");
        setVisibility(GONE);
    }

    public boolean isInputText() {
        return mInput.length() > 0;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, including ones made in code, and passes the whole current text.
        mPane.setFilter(s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
