package com.caldalia.android.ufamily.utils;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Tells a repeat of the same action within 500 ms from a new one.
 */
public final class FastClickGuard {
    private static final long INTERVAL_MS = 500;
    private static final Map<String, Long> lastTimes = new HashMap<>();

    private FastClickGuard() {
    }

    public static synchronized boolean isFastClickFor(String key) {
        long now = SystemClock.elapsedRealtime();
        Long last = lastTimes.put(key, now);
        return last != null && now - last < INTERVAL_MS;
    }
}
