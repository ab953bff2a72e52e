/*
 * Stand-in for the door-access vendor SDK's logger (not served; see ZghlMClient): writes to the Android log.
 */
package com.fenlanor.mclient.client.utils;

import android.util.Log;

public class LogUtil {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void d(String msg) {
        Log.d("LogUtil", msg);
    }
}
