/*
 * Stand-in for EaseUI's (Hyphenate chat UI kit, not served) built-in chat rows (text, image,
 * video, file): the sender's avatar and name and one line for the message - the text, or
 * the kind of message and its file - marked "(未发送)" when sending failed.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.easeui.R;

public class EaseChatRowDefault extends EaseChatRow {
    private TextView nameView;
    private TextView contentView;

    public EaseChatRowDefault(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.ease_row_default, this);
    }

    @Override
    protected void onFindViewById() {
        nameView = findViewById(R.id.tv_userid);
        contentView = findViewById(R.id.tv_chatcontent);
    }

    @Override
    protected void onSetUpView() {
        Object nick = message.ext().get("nickName");
        nameView.setText(nick instanceof String ? (String) nick : String.valueOf(message.getFrom()));
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
        String text = content(msg);
        contentView.setText(msg.status() == EMMessage.Status.FAIL ? text + "  (未发送)" : text);
    }

    /** The one line shown for a message. */
    public static String content(EMMessage msg) {
        switch (msg.getType()) {
            case TXT:
                return ((EMTextMessageBody) msg.getBody()).getMessage();
            case IMAGE:
                return "[图片] " + ((EMFileMessageBody) msg.getBody()).getFileName();
            case VIDEO:
                return "[视频] " + ((EMVideoMessageBody) msg.getBody()).getFileName();
            case FILE:
                return "[文件] " + ((EMFileMessageBody) msg.getBody()).getFileName();
            default:
                return String.valueOf(msg.getBody());
        }
    }
}
