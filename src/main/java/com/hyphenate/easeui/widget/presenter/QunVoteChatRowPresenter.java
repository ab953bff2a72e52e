/*
 * Presenter that creates EaseQunVoteChatRow views and sends bubble and resend clicks straight to
 * the base presenter.
 */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseQunVoteChatRow;

public class QunVoteChatRowPresenter extends EaseChatRowPresenter {

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        // Each call builds a new row for the given message, position and adapter.
        return new EaseQunVoteChatRow(cxt, message, position, adapter);
    }

    @Override
    public void onBubbleClick(EMMessage message){
        // The click override only delegates, so the behaviour is the parent's.
        super.onBubbleClick(message);
    }

    @Override
    public void onResendClick(EMMessage message){
        super.onResendClick(message);
    }

}
