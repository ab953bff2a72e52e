/*
 * Static switch for pager-grid debug logging plus fixed tuning values; both log methods return
 * early while enabled is false, its starting value.
 */
package com.caldalia.android.ufamily.mvp.ui.widget.page;

import android.util.Log;

public class PagerGridLogger {

    private static boolean enabled = false;
    /**
     * Fling speed that PagerGridSnapHelper requires on the scrolling axis before it snaps on a
     * fling.
     */
    private static int minFlingVelocity = 1000;
    private static float frameRate = 60;


    public static void logError(String log) {
        if (!isEnabled()) {
            return;
        }
        Log.e("PagerGrid", log);
    }

    public static void logInfo(String log) {
        if (!isEnabled()) {
            return;
        }
        Log.i("PagerGrid", log);
    }

    public static int getMinFlingVelocity() {
        return minFlingVelocity;
    }

    public static float getFrameRate() {
        return frameRate;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
