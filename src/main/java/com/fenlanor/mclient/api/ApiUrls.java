/*
 * Builds the HTTP endpoint addresses from a base address kept in preferences under "base_url".
 * Static initialization runs in source order. First baseUrl is read, then a preference listener is
 * registered to keep baseUrl current, and then ROOT_URL copies baseUrl once. So ROOT_URL and every
 * address built from it keep the value seen when the class was first loaded, and only baseUrl
 * itself follows later changes.
 */
package com.fenlanor.mclient.api;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fenlanor.mclient.client.utils.LogUtil;
import com.fenlanor.mclient.util.PreferenceHelper;

public class ApiUrls {


    /**
     * Public and mutable. It starts as the stored value, or "" when none is stored, and the
     * listener below rewrites it.
     */
    public static String baseUrl = (String) PreferenceHelper.get("base_url", "");

    static {
        PreferenceHelper.setChangeListener("base_url", new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                // The key check stops changes to other preferences from overwriting baseUrl; a
                // removed key reads back as "".
                if (TextUtils.equals(key, "base_url")) {
                    baseUrl = sharedPreferences.getString(key, "");
                    LogUtil.d("test setChangeListener", "BASE_URL:" + baseUrl);
                }
            }
        });
    }

    /**
     * Captured once at class load. If base_url was empty then, each address below is only its
     * path; for example, LOGIN_URL becomes "/user/login".
     */
    public static final String ROOT_URL = baseUrl;

    //登录
    public static final String LOGIN_URL = ROOT_URL + "/user/login";

    public static final String FRESH_DATA_URL = ROOT_URL + "/api/fresh_data";

    public static final String QINIU_TOKEN_URL = ROOT_URL + "/qiniu/tokens";

    public static final String FACE_QINIU_TOKEN_URL = ROOT_URL + "/face/qiniu/token";

    /**
     * Holds the same text as ROOT_URL, since appending "" adds nothing; ROOT_URL_ALT below is the
     * same.
     */
    public static final String ROOT_URL_COPY = ROOT_URL + "";

    public static final String USERGATE_ALL_URL = ROOT_URL + "/usergate/all";
    public static final String USERGATE_OPEN_URL = ROOT_URL + "/usergate/open";
    public static final String USERGATE_UPDATE_URL = ROOT_URL + "/usergate/update";
    public static final String USERGATE_NORMAL_URL = ROOT_URL + "/usergate/normal";
    /**
     * The scan and password addresses end with "/", so text added to them becomes a further path
     * segment.
     */
    public static final String USERGATE_SCAN_URL = ROOT_URL + "/usergate/scan/";
    public static final String USERGATE_PASSWORD_URL = ROOT_URL + "/usergate/password/";

    public static final String USER_RECORD_URL = ROOT_URL + "/user/record";
    public static final String USER_DND_URL = ROOT_URL + "/user/dnd";
    public static final String USER_DEFROOM_URL = ROOT_URL + "/user/defroom/";
    public static final String USER_ROOM_URL = ROOT_URL + "/user/room";

    public static final String USER_TRANSFER_URL = ROOT_URL + "/user/transfer/";

    public static final String USERGATE_SHARE_URL = ROOT_URL + "/usergate/share";

    public static final String ROOT_URL_ALT = ROOT_URL + "";

    public static final String ROOMRECORD_APPLY_URL = ROOT_URL + "/roomrecord/apply";
    public static final String USERGATE_GATE_URL = ROOT_URL + "/usergate/gate";

    /**
     * Already carries the query "?level=2", so any further parameters must be joined with "&".
     */
    public static final String REGION_GET_URL = ROOT_URL + "/region/get?level=2";
    public static final String REGION_PROJECTS_URL = ROOT_URL + "/region/projects";
    public static final String PROJECT_BUILDING_URL = ROOT_URL + "/project/building";
    public static final String PROJECT_SEARCH_URL = ROOT_URL + "/project/search";

    public static final String ROOMRECORD_GET_URL = ROOT_URL + "/roomrecord/get";
    public static final String BUILDING_ROOM_URL = ROOT_URL + "/building/room";


    public static final String FACE_REGISTER_URL = ROOT_URL + "/face/register";
    public static final String FACE_URL = ROOT_URL + "/face";

    /**
     * The door cloud's OAuth address, a setting: the door cloud is reached where the app's API is
     * (AppUrls.apiUrl(), 127.0.0.1 for the stand-in server), under "door-cloud/". The OAuth answer
     * names the host of every other call (the "base_url" setting).
     */
    public static final String TOKEN_URL = com.caldalia.android.ufamily.app.constant.AppUrls.apiUrl()
            + "door-cloud/openapi/v1/oauth/token";
}
