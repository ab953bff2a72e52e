/*
 * Holds two bearer tokens and sends OkGo GET, POST, PUT and DELETE requests that carry them in the
 * authorization and authorization-open headers. The tokens are static fields shared by every
 * caller: getInstance fills an empty one from saved preferences, and the setters overwrite it. A
 * relative URI is prefixed with a base URL that is reread from preferences on each request, and
 * that value is also stored in ApiUrls.baseUrl. Each request carries the caller's tag and reports
 * to the given OkGo Callback.
 */
package com.fenlanor.mclient.auth;

import android.text.TextUtils;

import com.fenlanor.mclient.api.ApiUrls;
import com.fenlanor.mclient.util.PreferenceHelper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;

import java.util.Map;

public class AuthManager {

    private static volatile AuthManager instance;

    private AuthManager() {
    }

    /**
     * DCL
     */
    public static AuthManager getInstance() {
        if (instance == null) {
            synchronized (AuthManager.class) {
                if (instance == null) {
                    instance = new AuthManager();
                }
            }
        }
        // The "Bearer " prefix is added only here, so a value passed to a setter is sent exactly
        // as given.
        if (TextUtils.isEmpty(loginToken)) {
            loginToken = "Bearer " + PreferenceHelper.get("login_token", "");
        }

        if (TextUtils.isEmpty(oauthToken)) {
            oauthToken = "Bearer " + PreferenceHelper.get("oauth_token", "");
        }
        return instance;
    }

    public static String loginToken;
    public static String oauthToken;

    public String authorizationHeader = "authorization";
    public String authorizationOpenHeader = "authorization-open";

    /**
     * Writes the static field, so it changes the token for every caller; getInstance replaces it
     * again only if it is empty.
     */
    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public void setOauthToken(String oauthToken) {
        this.oauthToken = oauthToken;
    }

    public <T> void get(Object tag, String uri, Map<String, String> params, Callback<T> callback) {
        // A URI starting with "http", which includes https, is used as is. Any other URI is
        // appended with no separator, so "/users" with a saved base "X" becomes "X/users".
        if (!uri.startsWith("http")) {
            ApiUrls.baseUrl = (String) PreferenceHelper.get("base_url", "");
            uri = ApiUrls.baseUrl + uri;
        }
        // Both token headers go on every request.
        OkGo.<T>get(uri)
                .headers(authorizationHeader, loginToken)
                .headers(authorizationOpenHeader, oauthToken)
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    public <T> void post(Object tag, String uri, Map<String, String> params, Callback<T> callback) {
        if (!uri.startsWith("http")) {
            ApiUrls.baseUrl = (String) PreferenceHelper.get("base_url", "");
            uri = ApiUrls.baseUrl + uri;
        }
        OkGo.<T>post(uri)
                .headers(authorizationHeader, loginToken)
                .headers(authorizationOpenHeader, oauthToken)
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    public <T> void put(Object tag, String uri, Map<String, String> params, Callback<T> callback) {
        if (!uri.startsWith("http")) {
            ApiUrls.baseUrl = (String) PreferenceHelper.get("base_url", "");
            uri = ApiUrls.baseUrl + uri;
        }
        // Same URL and header handling as get and post.
        OkGo.<T>put(uri)
                .headers(authorizationHeader, loginToken)
                .headers(authorizationOpenHeader, oauthToken)
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    public <T> void delete(Object tag, String uri, Map<String, String> params, Callback<T> callback) {
        if (!uri.startsWith("http")) {
            ApiUrls.baseUrl = (String) PreferenceHelper.get("base_url", "");
            uri = ApiUrls.baseUrl + uri;
        }
        // All four methods read the two public header-name fields, so changing a name there
        // affects every request.
        OkGo.<T>delete(uri)
                .headers(authorizationHeader, loginToken)
                .headers(authorizationOpenHeader, oauthToken)
                .tag(tag)
                .params(params)
                .execute(callback);
    }

}
