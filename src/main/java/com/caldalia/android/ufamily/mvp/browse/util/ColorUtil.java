package com.caldalia.android.ufamily.mvp.browse.util;

/**
 * The image browser's black background at a given opacity.
 */
public final class ColorUtil {
    private ColorUtil() {
    }

    /** Black with the given alpha (0 to 1) as "#AARRGGBB", e.g. 0.5f gives "#7F000000". */
    public static String getColorWithAlpha(float alpha) {
        int a = Math.max(0, Math.min(255, (int) (alpha * 255)));
        return String.format("#%02X000000", a);
    }
}
