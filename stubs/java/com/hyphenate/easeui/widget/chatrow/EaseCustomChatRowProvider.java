/*
 * Stand-in for EaseUI's (Hyphenate chat UI kit, not served) custom chat row provider: how many
 * custom row types there are, which one a message takes (0: none, 1..count: a custom type), and
 * the presenter that makes its row (null: the built-in row).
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
