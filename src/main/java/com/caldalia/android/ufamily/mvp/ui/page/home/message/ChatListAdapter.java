package com.caldalia.android.ufamily.mvp.ui.page.home.message;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseAvatarOptions;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.EaseImageView;
import com.hyphenate.util.DateUtils;
import com.caldalia.android.ufamily.R;

import java.util.Date;
import java.util.List;

/**
 * One row per chat conversation. Avatar and nickname are looked up from the conversation id, and
 * the row also shows the unread count, the latest message digest, its time and a failed-send
 * marker.
 */
public class ChatListAdapter extends BaseQuickAdapter<EMConversation, BaseViewHolder> {

    private Context context;

    public ChatListAdapter(Context context, int layoutResId, @Nullable List<EMConversation> data) {
        super(layoutResId, data);
        this.context = context;
    }

    /** Rows do not slide open, so there is nothing to close. */
    public void closeOpenedItem() {
    }

    @Override
    protected void convert(BaseViewHolder helper, EMConversation item) {
        // The conversation id is also the user name passed to the avatar and nickname lookups.
        String username = item.conversationId();
        //昵称
        TextView nameView = helper.getView(com.caldalia.android.ufamily.R.id.name);
        //头像
        EaseImageView avatar = helper.getView(com.caldalia.android.ufamily.R.id.avatar);
        //会话条数
        TextView unreadMsgView = helper.getView(com.caldalia.android.ufamily.R.id.unread_msg_number);
        // 会话内容
        TextView messageView = helper.getView(R.id.message);
        // The row layout must declare every one of these ids.
        TextView timeView = helper.getView(R.id.time);
        ImageView msgStateView = helper.getView(com.caldalia.android.ufamily.R.id.msg_state);
        View viewAt = helper.getView(com.caldalia.android.ufamily.R.id.mentioned);

        //设置头像
        EaseUserUtils.setUserAvatar(context, username, avatar);
        //设置昵称
        EaseUserUtils.setUserNick(username, nameView);
        // Always hidden on every bind, so this list never shows a mention marker.
        viewAt.setVisibility(View.GONE);

        //头像样式设置
        EaseAvatarOptions avatarOptions = EaseUI.getInstance()
                .getAvatarOptions();
        // Each option is applied only when it is nonzero, so zero keeps the view's own default
        // shape, border or radius.
        if (avatarOptions != null && avatar instanceof EaseImageView) {
            EaseImageView avatarView = avatar;
            if (avatarOptions.getAvatarShape() != 0) {
                avatarView.setShapeType(avatarOptions.getAvatarShape());
            }

            if (avatarOptions.getAvatarBorderWidth() != 0) {
                avatarView.setBorderWidth(avatarOptions.getAvatarBorderWidth());
            }

            if (avatarOptions.getAvatarBorderColor() != 0) {
                avatarView.setBorderColor(avatarOptions.getAvatarBorderColor());
            }

            if (avatarOptions.getAvatarRadius() != 0) {
                avatarView.setRadius(avatarOptions.getAvatarRadius());
            }
        }

        //会话条数
        if (item.getUnreadMsgCount() > 0) {
            // show unread message count
            unreadMsgView.setText(String
                    .valueOf(item.getUnreadMsgCount()));
            unreadMsgView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so the row layout does not shift
            // between read and unread rows.
            unreadMsgView.setVisibility(View.INVISIBLE);
        }

        //会话内容
        if (item.getAllMsgCount() != 0) {
            // show the content of latest message
            EMMessage lastMessage = item.getLastMessage();
            // Runs only when the conversation has messages; otherwise the message, time and state
            // views are not set in this bind. The digest goes through the smiley converter and is
            // set as SPANNABLE so its spans are kept.
            messageView.setText(EaseSmileUtils.getSmiledText(context,
                    EaseCommonUtils.getMessageDigest(lastMessage, context)),
                    TextView.BufferType.SPANNABLE);

            timeView.setText(DateUtils.getTimestampString(new Date(lastMessage
                    .getMsgTime())));
            // The marker shows only for messages this user sent whose status is FAIL; received
            // messages always hide it.
            if (lastMessage.direct() == EMMessage.Direct.SEND
                    && lastMessage.status() == EMMessage.Status.FAIL) {
                msgStateView.setVisibility(View.VISIBLE);
            } else {
                msgStateView.setVisibility(View.GONE);
            }
        }
    }
}
