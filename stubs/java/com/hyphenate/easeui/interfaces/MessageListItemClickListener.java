/*
 * Stand-in for EaseUI's (Hyphenate chat UI kit, not served) message-list click listener: what a
 * chat row reports when its bubble, avatar or one of the app's card buttons is tapped.
 */
package com.hyphenate.easeui.interfaces;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.ItemViewType;

public interface MessageListItemClickListener {
    boolean onBubbleClick(EMMessage message);

    void onBubbleLongClick(EMMessage message);

    void onResendClick(EMMessage message);

    void onUserAvatarClick(String username);

    void onUserAvatarLongClick(String username);

    /** A button of one of the app's cards (keeper services, group activity, album, vote, announcement). */
    void onMessageItemClick(EMMessage message, ItemViewType type);
}
