/*
 * Reads the stored user's phone and last community from AccountStore, fetching the user afresh on
 * every call.
 */
package com.caldalia.android.ufamily.utils;

import com.caldalia.android.ufamily.mvp.helper.AccountStore;
import com.caldalia.android.ufamily.mvp.http.entity.result.UserResult;

/**
 * Values of the last signed-in user, read from AccountStore.
 */
public final class UserPrefs {
    private UserPrefs() {
    }

    public static String getPhone() {
        UserResult user = AccountStore.getUserResult();
        // With no stored user the phone is empty but the community id below is null.
        return user == null ? "" : user.getPhone();
    }

    public static Integer getCommunityId() {
        UserResult user = AccountStore.getUserResult();
        return user == null ? null : user.getLastCommunityId();
    }
}
