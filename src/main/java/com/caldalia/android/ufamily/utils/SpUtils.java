/*
 * Hands out AndroidUtilCode SPUtils stores: get(name) opens the preferences file of that name,
 * getInstance() the library's default file.
 */
package com.caldalia.android.ufamily.utils;

import com.blankj.utilcode.util.SPUtils;

/**
 * The app's named preferences, through AndroidUtilCode's SPUtils.
 */
public final class SpUtils {
    private SpUtils() {
    }

    public static SPUtils get(String name) {
        return SPUtils.getInstance(name);
    }

    public static SPUtils getInstance() {
        return SPUtils.getInstance();
    }
}
