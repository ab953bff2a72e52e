/*
 * Stand-in for EaseUI's (Hyphenate chat UI kit, not served) chat user: the name and avatar that the
 * app's user-profile lookup (EaseUI.EaseUserProfileProvider) gives for a chat id.
 */
package com.hyphenate.easeui.domain;

import android.text.TextUtils;

public class EaseUser {
    private final String username;
    private String nickname;
    private String avatar;

    public EaseUser(String username) {
        this.username = username;
    }

    /** The nickname, or the chat id when it has none. */
    public String getNickname() {
        return TextUtils.isEmpty(nickname) ? username : nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
