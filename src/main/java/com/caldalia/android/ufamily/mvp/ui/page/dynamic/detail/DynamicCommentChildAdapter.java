/*
 * Renders each reply as one line of styled text with the author's nickname colored, and with the
 * target nickname colored too when the reply is addressed to someone. The outer comment adapter
 * stores the parent row position here, and its click handler reads it back to tell which comment a
 * reply belongs to.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.detail;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommentResult;

import java.util.ArrayList;
import java.util.List;

import com.caldalia.android.ufamily.R;

public class DynamicCommentChildAdapter extends BaseQuickAdapter<CommentResult, BaseViewHolder> {
    private int parentCommentId;//父级评论在列表中的位置

    public DynamicCommentChildAdapter() {
        // Starts with an empty mutable list.
        this(new ArrayList<CommentResult>());
    }

    public DynamicCommentChildAdapter(List<CommentResult> data) {
        super(R.layout.item_dynamic_comment_reply, data);
    }

    @Override
    public long getItemId(int position) {
        CommentResult item = getItem(position);
        return item == null ? -1 : item.getId();
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentResult item) {

        String fromNickname = item.getFromNickname();//评论昵称
        String nickname = item.getToNickname();
        String content = item.getCommentContent();
        // Colors the author nickname at the start of the text.
        ForegroundColorSpan commentSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(),
                R.color.colorAccent));

        SpannableString reply;
        // With a target nickname the text reads "from 回复 to : content". The second span starts 4
        // characters after the author name, skipping the space, the two characters and the next
        // space. E.g. from "Ann" and to "Bo" color ranges 0 to 3 and 7 to 9, end exclusive.
        if (!StringUtils.isEmpty(nickname)) {
            // A separate span object is needed because setting one span instance again on the same
            // text moves it instead of adding a second range.
            ForegroundColorSpan toNickNameSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(),
                    R.color.colorAccent));
            reply = new SpannableString(String.format("%s 回复 %s : %s", fromNickname, nickname, content));

            reply.setSpan(commentSpan, 0, fromNickname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            reply.setSpan(toNickNameSpan, fromNickname.length() + 4, fromNickname.length() + 4 + nickname.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // Without a target only the author nickname is colored.
            reply = new SpannableString(String.format("%s : %s", fromNickname, content));
            reply.setSpan(commentSpan, 0, fromNickname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        helper.setText(R.id.tv_text, reply);
    }

    /**
     * Id of the last loaded reply, or 0 when none are loaded; the outer adapter sends it with a
     * request for more replies.
     */
    public long getLastItemId() {
        return getData().size() == 0 ? 0 : getItemId(getData().size() - 1);
    }

    public int getParentCommentId() {
        return parentCommentId;
    }

    public void setParentCommentId(int parentCommentId) {
        this.parentCommentId = parentCommentId;
    }
}
