/*
 * Stand-in for EaseUI's (Hyphenate chat UI kit, not served) constants: the chat types and the
 * argument names of the chat screen.
 */
package com.hyphenate.easeui;

public final class EaseConstant {
    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;
    public static final int CHATTYPE_CHATROOM = 3;
    public static final String EXTRA_CHAT_TYPE = "chatType";
    public static final String EXTRA_USER_ID = "userId";

    private EaseConstant() {
    }
}
