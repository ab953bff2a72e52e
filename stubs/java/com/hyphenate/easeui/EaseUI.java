/*
 * Stand-in for EaseUI's (Hyphenate chat UI kit, not served) entry point: only the avatar options
 * that the conversation rows read. This app sets none, so there are none (null), as in the kit.
 */
package com.hyphenate.easeui;

import com.hyphenate.easeui.domain.EaseAvatarOptions;

public final class EaseUI {
    private static final EaseUI INSTANCE = new EaseUI();

    private EaseUI() {
    }

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    public EaseAvatarOptions getAvatarOptions() {
        return null;
    }
}
