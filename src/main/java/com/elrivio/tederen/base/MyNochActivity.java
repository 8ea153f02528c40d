package com.elrivio.tederen.base;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.EditText;

/**
 * Base of the editor screens, which have no side drawer: their bindings implement Unbinder
 * directly, so MyActivity's drawer binding is not made for them.
 */
public abstract class MyNochActivity extends MyActivity {

    /** Focuses the EditText and shows the soft keyboard for it. */
    public void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }
}
