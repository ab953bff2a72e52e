/*
 * Stand-in for EaseUI's EaseUserUtils, which no registry serves. With no user-profile provider
 * (none is set in this app), EaseUI shows a user's name as the nick and its default avatar; so
 * does this.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

public final class EaseUserUtils {
    private EaseUserUtils() {
    }

    public static void setUserNick(String username, TextView textView) {
        if (textView != null) {
            textView.setText(username);
        }
    }

    /** The avatar view keeps the default image its layout gives it. */
    public static void setUserAvatar(Context context, String username, ImageView imageView) {
    }
}
