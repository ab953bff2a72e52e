package com.caldalia.android.ufamily.utils;

import com.blankj.utilcode.util.TimeUtils;

import java.util.Date;

/**
 * Formats server values for display.
 */
public final class FormatUtils {
    private FormatUtils() {
    }

    /**
     * A server time ("yyyy-MM-dd HH:mm:ss") shown to the minute ("yyyy-MM-dd HH:mm"); an empty or
     * unreadable time is shown as it came.
     */
    public static String formatDateMinute(String time) {
        if (time == null || time.isEmpty()) {
            return "";
        }
        Date date = TimeUtils.string2Date(time);
        return date == null ? time : TimeUtils.date2String(date, "yyyy-MM-dd HH:mm");
    }
}
