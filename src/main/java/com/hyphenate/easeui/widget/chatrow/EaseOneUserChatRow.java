/*
 * Chat row that shows a single user's avatar, loaded with Glide from the message's "userImg"
 * extension attribute. Two text views are looked up on the layout but never filled, and the update
 * and set-up hooks do nothing.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.Map;

public class EaseOneUserChatRow extends EaseChatRow {

    QMUIRadiusImageView2 userHeadImg;
    TextView text1;
    TextView text2;

    public EaseOneUserChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // Uses the same layout resource as KeeperChatRow.
        inflater.inflate(R.layout.xl_keeper_service_chat_row, this);
    }

    @Override
    protected void onFindViewById() {
        Map<String, Object> ext = message.ext();
        // The extension value is cast to String, so a non-string value under "userImg" throws
        // ClassCastException.
        String userImg = (String) ext.get("userImg");
        userHeadImg = findViewById(R.id.chat_row_user_one_image);
        Glide.with(getContext()).load(userImg).into(userHeadImg);
        text1 = findViewById(R.id.chat_row_user_one_text1);
        text2 = findViewById(R.id.chat_row_user_one_text2);

    }

    @Override
    protected void onViewUpdate(EMMessage msg) {

    }


    @Override
    protected void onSetUpView() {

    }

}
