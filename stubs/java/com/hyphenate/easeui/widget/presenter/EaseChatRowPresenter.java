/*
 * Stand-in for EaseUI's (Hyphenate chat UI kit, not served) chat row presenter: makes the row of a
 * message (onCreateChatRow) and handles its bubble and resend taps. The chat screen asks the app's
 * EaseCustomChatRowProvider for a presenter per message and uses its row.
 */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public abstract class EaseChatRowPresenter {
    private EaseChatRow chatRow;
    private BaseAdapter adapter;

    /** The row of the message, made by onCreateChatRow (null when the presenter makes none). */
    public EaseChatRow createChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        this.adapter = adapter;
        chatRow = onCreateChatRow(cxt, message, position, adapter);
        return chatRow;
    }

    /** Shows the message in the row made before, with a listener that passes taps through here. */
    public void setup(EMMessage message, int position, MessageListItemClickListener itemClickListener) {
        if (chatRow != null) {
            chatRow.setUpView(message, position, new MessageListItemClickListener() {
                @Override
                public boolean onBubbleClick(EMMessage msg) {
                    if (!itemClickListener.onBubbleClick(msg)) {
                        EaseChatRowPresenter.this.onBubbleClick(msg);
                    }
                    return true;
                }

                @Override
                public void onBubbleLongClick(EMMessage msg) {
                    itemClickListener.onBubbleLongClick(msg);
                }

                @Override
                public void onResendClick(EMMessage msg) {
                    EaseChatRowPresenter.this.onResendClick(msg);
                }

                @Override
                public void onUserAvatarClick(String username) {
                    itemClickListener.onUserAvatarClick(username);
                }

                @Override
                public void onUserAvatarLongClick(String username) {
                    itemClickListener.onUserAvatarLongClick(username);
                }

                @Override
                public void onMessageItemClick(EMMessage msg, com.hyphenate.easeui.widget.chatrow.ItemViewType type) {
                    itemClickListener.onMessageItemClick(msg, type);
                }
            });
        }
    }

    protected abstract EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter);

    /** A tap on the bubble that the app did not handle: nothing more to do. */
    public void onBubbleClick(EMMessage message) {
    }

    /** Sends a failed message again. */
    public void onResendClick(EMMessage message) {
        message.setStatus(EMMessage.Status.CREATE);
        EMClient.getInstance().chatManager().sendMessage(message);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
