package com.caldalia.android.ufamily.hx;

import com.blankj.utilcode.util.SPUtils;
import com.hyphenate.chat.EMMessage;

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

    /** The cached user (or group) with this chat name, or null when none was saved. */
    public static UserCacheInfo get(String hxName) {
        SPUtils prefs = SPUtils.getInstance("hx_users");
        if (hxName == null || !prefs.contains(hxName + ".id")) {
            return null;
        }
        return new UserCacheInfo(prefs.getInt(hxName + ".id"), hxName,
                prefs.getString(hxName + ".nickName"), prefs.getString(hxName + ".headImg"));
    }

    /** Puts the signed-in chat user's name, nickname and avatar on an outgoing message. */
    public static void setMsgExt(EMMessage message) {
        DemoHelper helper = DemoHelper.getInstance();
        String hxName = helper.getCurrentUserName();
        if (hxName != null) {
            message.setAttribute("hxName", hxName);
        }
        String nickName = helper.getUserProfileManager().getCurrentUserNickName();
        if (nickName != null) {
            message.setAttribute("nickName", nickName);
        }
        String avatar = helper.getUserProfileManager().getCurrentUserAvatar();
        if (avatar != null) {
            message.setAttribute("headImg", avatar);
        }
    }
}
