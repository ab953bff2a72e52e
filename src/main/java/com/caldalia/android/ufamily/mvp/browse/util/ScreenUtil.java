package com.caldalia.android.ufamily.mvp.browse.util;

import android.content.Context;

/**
 * The screen's size in pixels, for the image browser's drag-to-close.
 */
public final class ScreenUtil {
    private ScreenUtil() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
