package com.caldalia.android.ufamily.utils;

import android.content.Context;
import android.os.Vibrator;

/**
 * Timed device effects. vibrate runs the vibrator for the given milliseconds, where the device has
 * one.
 */
public final class TimingUtils {
    private TimingUtils() {
    }

    public static void vibrate(Context context, long milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(milliseconds);
        }
    }
}
