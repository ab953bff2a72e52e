/*
 * Binds team comment rows. Each row shows the commentator, time and content, plus a star image
 * chosen by the comment's score.
 */
package com.caldalia.android.ufamily.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.TeamResult;

import java.util.List;

public class TeamCommentAdapter extends BaseQuickAdapter<TeamResult.CommentListBean, BaseViewHolder> {
    /**
     * Context from the constructor, used by Glide to load the star drawables.
     */
    private Context context;
    public TeamCommentAdapter(Context context, @Nullable List<TeamResult.CommentListBean> data) {
        super(R.layout.item_team_comment, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, TeamResult.CommentListBean commentListBean) {
        ImageView level = (ImageView) holder.getView(R.id.img_level);
        TextView commentator = (TextView) holder.getView(R.id.commentName);
        TextView commentTime = (TextView) holder.getView(R.id.commentTime);
        TextView commentContent = (TextView) holder.getView(R.id.commentContent);
        commentator.setText(commentListBean.getCommentator());
        commentTime.setText(commentListBean.getCreateTime());
        commentContent.setText(commentListBean.getContent());
        // Scores 1 to 5 each map to a star drawable of that count. Any other value, such as 0 or
        // 6, uses star_0.
        switch (commentListBean.getScore()) {
            case 1:
                Glide.with(context).load(R.drawable.star_1).into(level);
                break;
            case 2:
                Glide.with(context).load(R.drawable.star_2).into(level);
                break;
            case 3:
                Glide.with(context).load(R.drawable.star_3).into(level);
                break;
            case 4:
                Glide.with(context).load(R.drawable.star_4).into(level);
                break;
            case 5:
                Glide.with(context).load(R.drawable.star_5).into(level);
                break;
             default:
                 Glide.with(context).load(R.drawable.star_0).into(level);
                 break;
        }
    }
}
