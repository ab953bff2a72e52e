/*
 * Binds reply entries of a circle post into rows. Each row shows the comment text, the reply time
 * and a styled note. The note is built by filling the comment_html pattern and parsing the result
 * as HTML. The constructor stores the context for resource lookup during binding.
 */
package com.caldalia.android.ufamily.mvp.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.PersonPageCardCommentResult;

import java.util.List;

/**
 * 朋友圈->对评论进行回复
 */
public class CirclePersonPageCommentAdapter extends BaseQuickAdapter<PersonPageCardCommentResult, BaseViewHolder> {

    public CirclePersonPageCommentAdapter(int layoutResId, @Nullable List<PersonPageCardCommentResult> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonPageCardCommentResult item) {
        helper.setText(R.id.comment_text, item.getComment())//评论
                .setText(R.id.comment_publish_date, item.getReplyCreateTime())//评论时间
                .setText(R.id.comment, Html.fromHtml(String.format(mContext.getString(R.string.comment_html), item.getNote())));//评论内容

        TextView textViewComment = helper.getView(R.id.comment);
        textViewComment.setOnClickListener(v -> {
        });
    }
}
