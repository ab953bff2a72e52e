/*
 * Chat row for messages shown as an error entry. It inflates a fixed layout and finds a button
 * container on it. The click handler, the view update and the set-up hooks all have empty bodies.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;

public class EaseErrorChatRow extends EaseChatRow {

    LinearLayout layoutButton;

    public EaseErrorChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // The layout is attached directly to this row.
        inflater.inflate(R.layout.ease_error_chat_row, this);
    }

    @Override
    protected void onFindViewById() {
        layoutButton = (LinearLayout) findViewById(R.id.ease_qun_activity_layout_button);
        layoutButton.setOnClickListener(v -> {

        });
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {

    }

    @Override
    protected void onSetUpView() {

    }

}
