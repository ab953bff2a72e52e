/*
 * Formats a duration in seconds as hours, minutes and seconds, each padded to at least two digits.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.gm.playback;

import com.videogo.util.LocalInfo;

public class TimeFormatUtils {

    static {
        LocalInfo.getInstance();
    }

    public static String formatDuration(int duration) {
        int minute = duration / 60;
        int second = duration % 60;
        // Both branches produce HH:MM:SS, and only from 59 minutes upward is the hour split out.
        // For example, 3725 gives 62 minutes, which becomes 1 hour 2 minutes, so the result is
        // "01:02:05", while 125 gives "00:02:05".
        if (minute >= 59) {
            int hour = minute / 60;
            minute %= 60;

            String hourStr = hour < 10 ? (hour > 0 ? "0" + hour : "00") : ("" + hour);
            String minuteStr = minute < 10 ? (minute > 0 ? "0" + minute : "00") : ("" + minute);
            String secondStr = second < 10 ? (second > 0 ? "0" + second : "00") : ("" + second);
            return hourStr + ":" + minuteStr + ":" + secondStr;
        } else {
            String minuteStr = minute < 10 ? (minute > 0 ? "0" + minute : "00") : ("" + minute);
            String secondStr = second < 10 ? (second > 0 ? "0" + second : "00") : ("" + second);
            return "00:" + minuteStr + ":" + secondStr;
        }

    }

}
