/*
 * Stand-in for EaseUI's (Hyphenate chat UI kit, not served) custom chat row provider: how many
 * custom row types there are, which one a message takes, and the presenter of a row. The stand-in
 * chat screen lists messages as plain text and asks it nothing.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

public interface EaseCustomChatRowProvider {
    int getCustomChatRowTypeCount();

    int getCustomChatRowType(EMMessage message);

    EaseChatRowPresenter getCustomChatRow(EMMessage message, int position, BaseAdapter adapter);
}
