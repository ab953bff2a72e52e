/*
 * Chat row for group vote messages taken from custom message bodies. It picks a received or a sent
 * layout by direction. It shows the publisher in a bracketed "started a vote" line and puts the
 * vote content into a text view. Tapping the button container reports the message with QUN_VOTE to
 * the shared itemClickListener.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.Map;

/**
 * 群投票   消息
 *
 */
public class EaseQunVoteChatRow extends EaseChatRow {

    QMUIRadiusImageView2 headImage;
    TextView username, voteContent;

    LinearLayout layoutButton;

    public EaseQunVoteChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    /**
     * The QUN_VOTE tag identifies this row type to the shared click listener.
     */
    private void onVoteClick(View v) {
        itemClickListener.onMessageItemClick(this.message, ItemViewType.QUN_VOTE);

    }

    @Override
    protected void onInflateView() {
        // RECEIVE maps to ease_qun_vote_chat_row, and any other direction maps to
        // r_ease_qun_vote_chat_row.
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ? R.layout.ease_qun_vote_chat_row : R.layout.r_ease_qun_vote_chat_row, this);
    }

    @Override
    protected void onFindViewById() {

        // The cast requires a custom message body.
        EMCustomMessageBody msgBody = (EMCustomMessageBody) message.getBody();
        Map<String, String> params = msgBody.getParams();
        String content = params.get("content");
        String publishHeadimg = params.get("publishHeadimg");
        String publishName = params.get("publishName");
        username = (TextView) findViewById(R.id.xl_qun_username);
        voteContent = (TextView) findViewById(R.id.xl_qun_vote_content);
        // For example, a publishName of "Li" gives "【Li】发起了投票".
        username.setText("【" + publishName + "】发起了投票");
        layoutButton = (LinearLayout) findViewById(R.id.qun_vote_layout_button);
        // content is passed as-is, so a missing param leaves the text view empty instead of
        // showing "null".
        voteContent.setText(content);

        layoutButton.setOnClickListener(v -> {
            onVoteClick(v);
        });
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {

    }


    @Override
    protected void onSetUpView() {

    }

}
