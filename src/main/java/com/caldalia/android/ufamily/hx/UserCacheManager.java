package com.caldalia.android.ufamily.hx;

import com.blankj.utilcode.util.SPUtils;

/**
 * Chat users' names and avatars by chat id, kept in the "hx_users" preferences.
 */
public final class UserCacheManager {
    private UserCacheManager() {
    }

    public static void save(Integer userId, String hxName, String nickName, String headImg) {
        SPUtils prefs = SPUtils.getInstance("hx_users");
        prefs.put(hxName + ".id", userId == null ? 0 : userId);
        prefs.put(hxName + ".nickName", nickName == null ? "" : nickName);
        prefs.put(hxName + ".headImg", headImg == null ? "" : headImg);
    }
}
