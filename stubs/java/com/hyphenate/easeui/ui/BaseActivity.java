/*
 * Stand-in for EaseUI's base activity (com.hyphenate.easeui.ui.BaseActivity), which no registry
 * serves: an AppCompat activity that can hide the soft keyboard.
 */
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    /** Hides the soft keyboard when a view of this activity has the focus. */
    protected void hideSoftKeyboard() {
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                && getCurrentFocus() != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /** The title bar's back button (android:onClick="back"): closes the activity. */
    public void back(android.view.View view) {
        finish();
    }
}
