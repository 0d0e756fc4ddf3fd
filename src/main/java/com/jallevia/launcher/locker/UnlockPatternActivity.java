/*
 * Shows a password-style text field with an OK button and checks the typed text against the
 * pattern SettingData holds. startUnlockActivity passes an optional title and hint as extras, and
 * onCreate reads them, falling back to the app's default hint. A match sets RESULT_OK and
 * finishes. A mismatch clears the field and shows an error. Leaving the screen any other way keeps
 * the platform's default RESULT_CANCELED.
 */
package com.jallevia.launcher.locker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jallevia.launcher.setting.data.SettingData;
import com.model.x.launcher.R;

/** Asks for the unlock pattern as text; returns RESULT_OK when it equals the stored one. */
public class UnlockPatternActivity extends Activity implements View.OnClickListener {
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_HINT = "hint";
    private EditText mInput;

    /** title and hint: the screen's title and the input's hint, null for the defaults. */
    public static void startUnlockActivity(Context context, int requestCode, String title, String hint) {
        Intent intent = new Intent(context, UnlockPatternActivity.class)
                .putExtra(EXTRA_TITLE, title).putExtra(EXTRA_HINT, hint);
        // Only an Activity caller gets the result back through onActivityResult with requestCode.
        // Any other context needs FLAG_ACTIVITY_NEW_TASK to start the screen and receives no
        // result.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        String hint = getIntent().getStringExtra(EXTRA_HINT);
        if (title != null) {
            setTitle(title);
        }
        mInput = new EditText(this);
        // The password variation masks what is typed.
        mInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mInput.setHint(hint != null ? hint : getString(R.string.unlock_pattern_hint));
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(mInput);
        root.addView(ok);
        setContentView(root);
    }

    @Override
    public void onClick(View v) {
        // The comparison uses equals, so case and spaces must match exactly.
        if (mInput.getText().toString().equals(SettingData.getCommonChangeUnlockPattern(this))) {
            setResult(RESULT_OK);
            finish();
        } else {
            mInput.setText("");
            mInput.setError(getString(R.string.unlock_pattern_wrong));
        }
    }
}
