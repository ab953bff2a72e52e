/*
 * Singleton that reads and writes booleans in the shared "app" preferences from AppPreferences.
 */
package com.caldalia.android.ufamily.mvp.base;

import android.content.SharedPreferences;

public final class PreferenceStore {
    public static final PreferenceStore INSTANCE = new PreferenceStore();

    private PreferenceStore() {
    }


    public final boolean getBoolean(String key) {
        SharedPreferences pref = AppPreferences.getPreferences();
        // An absent key reads as false.
        return pref.getBoolean(key, false);
    }

    public final void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putBoolean(key, value);
        // apply updates memory at once and writes to disk in the background.
        editor.apply();
    }
}
