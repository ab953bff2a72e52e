/*
 * Stand-in for the door-access vendor SDK's application holder (com.fenlanor.mclient.client.utils,
 * not served): the application context the SDK starts its service and keeps its settings with.
 */
package com.fenlanor.mclient.client.utils;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

public final class UtilsLib {
    private UtilsLib() {
    }

    public static Context getInstance() {
        return Utils.getApp();
    }
}
