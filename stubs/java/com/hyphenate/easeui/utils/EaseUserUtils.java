/*
 * Stand-in for EaseUI's EaseUserUtils, which no registry serves: a chat id's name and avatar from
 * the user-profile lookup that the app registers with EaseUI. The name is the user's nickname,
 * else the chat id; the avatar is the user's head image (loaded with Glide), else a plain default
 * avatar.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.EaseUser;

public final class EaseUserUtils {
    private EaseUserUtils() {
    }

    /** The lookup's user for this chat id, or null when there is no lookup or it knows none. */
    public static EaseUser getUserInfo(String username) {
        EaseUI.EaseUserProfileProvider provider = EaseUI.getInstance().getUserProfileProvider();
        return provider == null ? null : provider.getUser(username);
    }

    public static void setUserNick(String username, TextView textView) {
        if (textView != null) {
            EaseUser user = getUserInfo(username);
            textView.setText(user == null ? username : user.getNickname());
        }
    }

    /** Glide shows the default avatar while loading, and at once when there is no head image. */
    public static void setUserAvatar(Context context, String username, ImageView imageView) {
        EaseUser user = getUserInfo(username);
        String avatar = user == null || TextUtils.isEmpty(user.getAvatar()) ? null : user.getAvatar();
        Glide.with(context).load(avatar).placeholder(R.drawable.ease_default_avatar).into(imageView);
    }
}
