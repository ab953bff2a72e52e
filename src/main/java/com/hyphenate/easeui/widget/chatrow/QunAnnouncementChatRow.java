/*
 * Shows a group announcement, carried in a custom message, as a chat row, using a received or sent
 * layout depending on the message direction. The parent inflates the layout first and then asks
 * for views to be bound. Binding reads the publisher and the announcement text from the body's
 * parameter map. The confirm button reports the click to the row's item listener, tagged as an
 * announcement.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.Map;

public class QunAnnouncementChatRow extends EaseChatRow {

    TextView username;
    TextView confirmButton;
    QMUIRadiusImageView2 headImage;
    TextView announcementContent;

    public QunAnnouncementChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // RECEIVE selects the xl_ layout and every other direction selects the s_ layout, so both
        // layouts must contain the ids looked up in onFindViewById.
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                R.layout.xl_qun_announcement_chat_row : R.layout.s_qun_announcement_chat_row, this);
    }

    @Override
    @RequiresApi(api = 24)
    protected void onFindViewById() {
        // The cast requires a custom body; any other body type throws ClassCastException here.
        EMCustomMessageBody emCustomMessageBody = (EMCustomMessageBody) message.getBody();
        Map<String,String> params = emCustomMessageBody.getParams();
        // Map.get returns null for an absent "content" or "publishName" key.
        String content = params.get("content");
        String publishName = params.get("publishName");
        username = (TextView) findViewById(R.id.xl_qun_announcement_username);
        username.setText("管理员【"+publishName+"】发布了一条新公告");
        confirmButton = (TextView) findViewById(R.id.xl_qun_announcement_chat_row_queren);
        announcementContent = (TextView) findViewById(R.id.xl_qun_announcement_chat_row_content);
        announcementContent.setText(content);
        // The click is not handled in the row itself; it goes through onConfirmClick to the shared
        // item listener.
        confirmButton.setOnClickListener(view -> onConfirmClick(view));
    }

    private void onConfirmClick(View view) {
        // The QUN_ANNOUNCEMENT tag lets a listener shared by many row types tell this click apart.
        itemClickListener.onMessageItemClick(message, ItemViewType.QUN_ANNOUNCEMENT);
    }

    @Override
    protected void onSetUpView() {

    }

    @Override
    protected void onViewUpdate(EMMessage msg) {

    }
}
