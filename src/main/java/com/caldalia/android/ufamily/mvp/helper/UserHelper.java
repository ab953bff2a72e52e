package com.caldalia.android.ufamily.mvp.helper;

import com.caldalia.android.ufamily.mvp.http.entity.result.UserResult;

/**
 * The signed-in user's info as the screens read and change it, kept through AccountStore.
 */
public final class UserHelper {
    private UserHelper() {
    }

    /** Nothing to prepare: the user is read from AccountStore on each call. */
    public static void init() {
    }

    public static UserResult getUserResult() {
        return AccountStore.getUserResult();
    }

    /**
     * Makes the given community the user's current one. Does nothing when no user is signed in.
     */
    public static void saveCommunity(int communityId, String communityName) {
        UserResult user = AccountStore.getUserResult();
        if (user == null) return;
        user.setLastCommunityId(communityId);
        user.setLastCommunityName(communityName);
        AccountStore.saveUserResult(user);
    }
}
