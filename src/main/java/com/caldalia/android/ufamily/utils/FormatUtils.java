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

    /**
     * An amount of money as the order screens show it: "¥" and at most two decimals ("¥25",
     * "¥29.9"); null shows as "¥0".
     */
    public static String formatMoney(Double amount) {
        return "¥" + new java.text.DecimalFormat("#.##").format(amount == null ? 0d : amount);
    }

    /** A number with at most two decimals ("25", "29.9"); null shows as "0". */
    public static String formatDecimal(Double value) {
        return new java.text.DecimalFormat("#.##").format(value == null ? 0d : value);
    }
}
