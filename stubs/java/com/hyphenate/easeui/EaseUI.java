/*
 * Stand-in for EaseUI's (Hyphenate chat UI kit, not served) entry point: the avatar options that
 * the conversation rows read (this app sets none, so there are none: null, as in the kit) and the
 * user-profile lookup that the app registers when it starts, through which the kit's screens show
 * a chat id's name and avatar (EaseUserUtils).
 */
package com.hyphenate.easeui;

import com.hyphenate.easeui.domain.EaseAvatarOptions;
import com.hyphenate.easeui.domain.EaseUser;

public final class EaseUI {
    private static final EaseUI INSTANCE = new EaseUI();
    private EaseUserProfileProvider userProvider;

    private EaseUI() {
    }

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    public EaseAvatarOptions getAvatarOptions() {
        return null;
    }

    public void setUserProfileProvider(EaseUserProfileProvider userProvider) {
        this.userProvider = userProvider;
    }

    public EaseUserProfileProvider getUserProfileProvider() {
        return userProvider;
    }

    /** The app's lookup of a chat id's user: its name and avatar, or null when it knows none. */
    public interface EaseUserProfileProvider {
        EaseUser getUser(String username);
    }
}
