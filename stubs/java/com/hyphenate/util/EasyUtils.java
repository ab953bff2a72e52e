/*
 * Stand-in for the Hyphenate (Easemob) chat SDK's EasyUtils, which no registry serves: whether an
 * activity is the only one in its task.
 */
package com.hyphenate.util;

import android.app.Activity;
import android.content.Context;

public final class EasyUtils {
    private EasyUtils() {
    }

    /** True when the context is an activity that is the root of its task (nothing below it). */
    public static boolean isSingleActivity(Context context) {
        return context instanceof Activity && ((Activity) context).isTaskRoot();
    }
}
