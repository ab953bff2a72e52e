package com.caldalia.android.ufamily.mvp.helper;

import com.blankj.utilcode.util.SPUtils;

/**
 * The signed-in user's token, kept in the "token" preferences. getToken gives the value of the
 * Authorization header: the token type, a space, then the access token.
 */
public final class TokenHelper {
    private static final String KEY_TOKEN = "access_token";
    private static final String KEY_TYPE = "token_type";

    private TokenHelper() {
    }

    private static SPUtils prefs() {
        return SPUtils.getInstance("token");
    }

    public static void saveToken(String accessToken, String tokenType) {
        prefs().put(KEY_TOKEN, accessToken, true);
        prefs().put(KEY_TYPE, tokenType == null ? "bearer" : tokenType, true);
    }

    public static String getToken() {
        return isLogin() ? prefs().getString(KEY_TYPE) + " " + prefs().getString(KEY_TOKEN) : "";
    }

    public static boolean isLogin() {
        return !prefs().getString(KEY_TOKEN).isEmpty();
    }

    public static void clearToken() {
        prefs().clear(true);
    }
}
