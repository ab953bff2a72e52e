package com.caldalia.android.ufamily.app.constant;

import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.MyApplication;
import com.caldalia.android.ufamily.mvp.base.CallbackMode;

/**
 * The server's addresses. The API address is the setting R.string.api_url; the system property
 * "ufamily.api.url" replaces it (the tests point it at their own stand-in server). The other
 * addresses are pages of the same server.
 */
public final class AppUrls {
    /** The mode the app was opened in; the splash only goes on to the main screen in NORMAL. */
    public static CallbackMode environment = CallbackMode.NORMAL;
    public static String volunteerUrl = apiUrl() + "h5/volunteer";
    public static String guideUrl = apiUrl() + "h5/guide";
    public static String informationUrl = apiUrl() + "h5/information";

    private AppUrls() {
    }

    public static String apiUrl() {
        String url = System.getProperty("ufamily.api.url");
        return url != null ? url : MyApplication.getInstance().getString(R.string.api_url);
    }

    public static String cloudUrl() {
        return apiUrl() + "cdn/";
    }

    public static String mallApiUrl() {
        return apiUrl() + "mall/";
    }

    public static String mallH5Url() {
        return apiUrl() + "h5/mall/";
    }
}
