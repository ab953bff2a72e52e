/*
 * Holds the access token and its type under the server's snake_case names with getters only, so
 * the field names themselves must match the JSON keys.
 */
package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

/**
 * The token that a sign-in returns.
 */
public class LoginResult extends BaseBean {
    private String access_token;
    private String token_type;

    public String getAccess_token() {
        return access_token;
    }

    public String getToken_type() {
        return token_type;
    }
}
