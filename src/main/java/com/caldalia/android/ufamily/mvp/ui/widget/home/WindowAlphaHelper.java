package com.caldalia.android.ufamily.mvp.ui.widget.home;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Dims the activity's window behind a popup (alpha below 1) and restores it (alpha 1).
 */
public final class WindowAlphaHelper {

    private WindowAlphaHelper() {
    }

    public static void setBackgroundAlpha(Activity activity, float alpha) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}
