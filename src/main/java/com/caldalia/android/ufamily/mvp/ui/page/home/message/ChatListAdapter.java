package com.caldalia.android.ufamily.mvp.ui.page.home.message;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.caldalia.android.ufamily.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The conversation rows of the message tab: the conversation's id, its latest message and time,
 * its unread count, and a delete button beside the row's content (containerMenu). Both are child
 * clicks; the row's delete button stays shown, so there is no opened row to close.
 */
public class ChatListAdapter extends BaseQuickAdapter<EMConversation, BaseViewHolder> {

    public ChatListAdapter() {
        this(null);
    }

    public ChatListAdapter(@Nullable List<EMConversation> data) {
        super(R.layout.chat_item_conversation, data == null ? new ArrayList<>() : data);
        addChildClickViewIds(R.id.containerMenu, R.id.mDeleteBtn);
    }

    /** Rows do not slide open, so there is nothing to close. */
    public void closeOpenedItem() {
    }

    @Override
    protected void convert(BaseViewHolder helper, EMConversation item) {
        helper.setText(R.id.name, item.conversationId());
        int unread = item.getUnreadMsgCount();
        helper.setText(R.id.unread_msg_number, String.valueOf(unread));
        helper.getView(R.id.unread_msg_number).setVisibility(unread > 0 ? View.VISIBLE : View.INVISIBLE);
        EMMessage last = item.getLastMessage();
        if (last != null) {
            helper.setText(R.id.message, last.getBody() instanceof EMTextMessageBody
                    ? ((EMTextMessageBody) last.getBody()).getMessage() : String.valueOf(last.getBody()));
            helper.setText(R.id.time, new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(last.getMsgTime())));
        }
    }
}
