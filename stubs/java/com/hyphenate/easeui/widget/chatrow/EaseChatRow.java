/*
 * Stand-in for EaseUI's (Hyphenate chat UI kit, not served) chat row: the view of one message in
 * the chat screen. A row is made for one message: the constructor keeps the message and calls
 * onInflateView and onFindViewById (which may read the message); setUpView hands it the click
 * listener and calls onSetUpView and onViewUpdate. Where the row's layout has an avatar
 * (R.id.iv_userhead) a tap reports the sender; a tap on the row reports the bubble.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;

public abstract class EaseChatRow extends LinearLayout {
    protected final Context context;
    protected final LayoutInflater inflater;
    protected final BaseAdapter adapter;
    protected EMMessage message;
    protected int position;
    protected MessageListItemClickListener itemClickListener;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        setOrientation(VERTICAL);
        onInflateView();
        onFindViewById();
    }

    /** Gives the row its listener and shows the message. */
    public void setUpView(EMMessage message, int position, MessageListItemClickListener itemClickListener) {
        this.message = message;
        this.position = position;
        this.itemClickListener = itemClickListener;
        View avatar = findViewById(R.id.iv_userhead);
        if (avatar != null) {
            avatar.setOnClickListener(v -> {
                if (this.itemClickListener != null) {
                    this.itemClickListener.onUserAvatarClick(message.getFrom());
                }
            });
            avatar.setOnLongClickListener(v -> {
                if (this.itemClickListener != null) {
                    this.itemClickListener.onUserAvatarLongClick(message.getFrom());
                }
                return true;
            });
        }
        setOnClickListener(v -> {
            if (this.itemClickListener != null) {
                this.itemClickListener.onBubbleClick(message);
            }
        });
        setOnLongClickListener(v -> {
            if (this.itemClickListener != null) {
                this.itemClickListener.onBubbleLongClick(message);
            }
            return true;
        });
        onSetUpView();
        onViewUpdate(message);
    }

    public EMMessage getMessage() {
        return message;
    }

    protected abstract void onInflateView();

    protected abstract void onFindViewById();

    protected abstract void onViewUpdate(EMMessage msg);

    protected abstract void onSetUpView();
}
