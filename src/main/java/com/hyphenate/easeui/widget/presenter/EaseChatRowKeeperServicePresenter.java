/*
 * Presenter that builds KeeperChatRow views for messages and leaves click handling to the base
 * presenter. It adds only a debug log before each bubble click is passed on.
 */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.util.Log;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.KeeperChatRow;

public class EaseChatRowKeeperServicePresenter extends EaseChatRowPresenter {

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        // Each call builds a new row from the given context, message, position and adapter.
        return new KeeperChatRow(cxt, message, position, adapter);
    }

    @Override
    public void onBubbleClick(EMMessage message){
        // Logs under the tag "onFindViewById" before the parent handles the click.
        Log.d("onFindViewById", "onFindViewById1");
        super.onBubbleClick(message);
    }

    @Override
    public void onResendClick(EMMessage message){
        super.onResendClick(message);
    }

}
