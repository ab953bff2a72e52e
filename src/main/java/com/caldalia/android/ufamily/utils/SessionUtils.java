package com.caldalia.android.ufamily.utils;

import com.caldalia.android.ufamily.mvp.helper.AccountStore;
import com.caldalia.android.ufamily.mvp.http.entity.result.UserResult;

/**
 * The signed-in user, as the main screen checks it.
 */
public final class SessionUtils {
    private SessionUtils() {
    }

    public static UserResult getCurrentUser() {
        return AccountStore.getUserResult();
    }
}
