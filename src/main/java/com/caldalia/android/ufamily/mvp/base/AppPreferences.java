/*
 * Holds one app-wide SharedPreferences file named "app", opened once when the class is first used.
 */
package com.caldalia.android.ufamily.mvp.base;

import android.content.SharedPreferences;

import com.caldalia.android.ufamily.app.MyApplication;

public final class AppPreferences {
    private static final SharedPreferences preferences;

    static {
        // Needs MyApplication.getInstance() non-null at first use.
        preferences = MyApplication.getInstance().getApplicationContext().getSharedPreferences("app", 0);
    }

    public static final SharedPreferences getPreferences() {
        return preferences;
    }
}
