/*
 * Static helpers that write debug lines under a caller's tag or the shared default one.
 */
package com.caldalia.android.mcas.utils;

import android.util.Log;

/**
 * Debug logging through {@link Log#d(String, String)}.
 */
public final class LogUtils {
    private static final String DEFAULT_TAG = "McaLog";

    private LogUtils() {
    }

    public static void debugInfo(String message) {
        debugInfo(DEFAULT_TAG, message);
    }

    public static void debugInfo(String tag, String message) {
        // A null tag falls back to the default, and a null message is logged as the text "null".
        Log.d(tag == null ? DEFAULT_TAG : tag, String.valueOf(message));
    }
}
