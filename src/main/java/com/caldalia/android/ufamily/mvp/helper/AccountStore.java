/*
 * Stores the signed-in user as Gson JSON under one key of the "account" preferences file and reads
 * it back. An empty stored string counts as no user.
 */
package com.caldalia.android.ufamily.mvp.helper;

import com.blankj.utilcode.util.SPUtils;
import com.caldalia.android.ufamily.mvp.http.entity.result.UserResult;
import com.google.gson.Gson;

/**
 * The signed-in user's info, kept as JSON in the "account" preferences so that it survives a
 * restart.
 */
public final class AccountStore {
    private static final String KEY_USER = "user";
    private static final Gson gson = new Gson();

    private AccountStore() {
    }

    private static SPUtils prefs() {
        return SPUtils.getInstance("account");
    }

    public static void saveUserResult(UserResult user) {
        // Passing true commits the write at once instead of applying it later.
        prefs().put(KEY_USER, gson.toJson(user), true);
    }

    public static boolean hasUserResult() {
        return !prefs().getString(KEY_USER).isEmpty();
    }

    public static void clear() {
        // Clears every key in the "account" file, not only the user.
        prefs().clear(true);
    }

    public static UserResult getUserResult() {
        // Gives null, not an empty user, when nothing is stored.
        return hasUserResult() ? gson.fromJson(prefs().getString(KEY_USER), UserResult.class) : null;
    }
}
