package com.caldalia.android.ufamily.hx;

/**
 * A chat user (or group) cached by UserCacheManager: the app's id, the chat name, nickname and
 * avatar.
 */
public final class UserCacheInfo {
    private final int uId;
    private final String hxName;
    private final String nickName;
    private final String headImg;

    public UserCacheInfo(int uId, String hxName, String nickName, String headImg) {
        this.uId = uId;
        this.hxName = hxName;
        this.nickName = nickName;
        this.headImg = headImg;
    }

    public int getuId() {
        return uId;
    }

    public String getHxName() {
        return hxName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }
}
