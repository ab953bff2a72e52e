package com.caldalia.android.ufamily.utils;

import com.blankj.utilcode.util.ThreadUtils;

/**
 * Small app-wide helpers.
 */
public final class Utils {
    private Utils() {
    }

    /** Runs the task on the main thread: at once when called there, otherwise posted to it. */
    public static void runOnUiThread(Runnable task) {
        ThreadUtils.runOnUiThread(task);
    }
}
