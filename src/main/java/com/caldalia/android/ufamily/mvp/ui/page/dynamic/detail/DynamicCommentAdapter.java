/*
 * Binds a list of comments into rows that each hold a nested list of replies, and routes clicks on
 * either level to listeners set from outside. convert fills a row and gives it a fresh
 * DynamicCommentChildAdapter through CommentViewHolder.bindReplies. Later calls to updateReplies
 * and notifyReplyChanged reach that nested adapter through the row's current view holder. A row
 * click reports action 1, and a reply click reports action 2 with the parent row position that
 * convert stored in the child adapter. The footer under the replies asks replyMoreListener for
 * more, and either listener may be null, in which case its clicks do nothing.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.detail;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommentResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.caldalia.android.ufamily.R;

public class DynamicCommentAdapter extends BaseQuickAdapter<CommentResult, DynamicCommentAdapter.CommentViewHolder> {
    /**
     * Receives row and reply clicks; set through setOnComment.
     */
    private CommentReplyListener commentListener;
    /**
     * Receives clicks on the "view all replies" footer; set through setReplyMoreListener.
     */
    private DynamicDetailListener replyMoreListener;

    public DynamicCommentAdapter() {
        // Starts with an empty mutable list so data can be added later.
        super(R.layout.item_dynamic_comment, new ArrayList<>());
    }

    @Override
    protected void convert(CommentViewHolder helper, CommentResult item) {
        // Replies are bound first so replyAdapter exists before the step below sets its parent
        // position; a recycled holder gets a new child adapter and observer on every bind.
        helper.bindReplies(getContext(), item.getReplyList());
        Glide.with(getContext())
                .load(item.getHeadImg())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(helper.avatar);
        helper.nickname.setText(item.getNickname());
        // A createTime later than the device clock would give a span into the future, so such
        // times are shown as zero elapsed time from now; e.g. a comment stamped one minute ahead
        // of the device reads as just posted.
        if (TimeUtils.getNowMills() < TimeUtils.string2Millis(item.getCreateTime())) {
            helper.timeView.setText(TimeUtils.getFriendlyTimeSpanByNow(new Date()));
        } else {
            helper.timeView.setText(TimeUtils.getFriendlyTimeSpanByNow(item.getCreateTime()));
        }
        helper.contentView.setText(item.getCommentContent());
        // Kept on the holder so setReplies can decide on the footer and the footer click can name
        // the comment.
        helper.replyNum = item.getReplyNum();
        helper.commentId = item.getId();
        // Stores the row's adapter position, not a comment id, so reply clicks can report which
        // row they belong to; the value is fixed at bind time.
        helper.replyAdapter.setParentCommentId(helper.getAdapterPosition());
        helper.itemView.setOnClickListener(v -> handleItemClick(helper, item, v));
    }

    @Override
    protected CommentViewHolder createBaseViewHolder(View view) {
        return new CommentViewHolder(view);
    }

    /**
     * Reports action 1 with the row's current position and -1 for the reply position, since no
     * reply was clicked.
     */
    private void handleItemClick(CommentViewHolder holder, CommentResult result, View view) {
        if (commentListener != null) {
            commentListener.onReplyAction(1,
                    holder.getAdapterPosition(), -1, result);
        }
    }

    /**
     * Removes the reply at replyPosition from the nested list of the comment at commentPosition; a
     * row without a current view holder is left untouched and the call does nothing.
     */
    public void notifyReplyChanged(int commentPosition, int replyPosition) {
        CommentViewHolder holder = (CommentViewHolder) getRecyclerView().findViewHolderForAdapterPosition(commentPosition);
        if (null != holder) {
            holder.notifyReplyItemChanged(replyPosition);
        }
    }

    public void setReplyMoreListener(DynamicDetailListener replyMoreListener) {
        this.replyMoreListener = replyMoreListener;
    }

    @Override
    public long getItemId(int position) {
        CommentResult item = getItem(position);
        // Uses the comment's id as the stable item id, falling back to -1 when there is no item at
        // that position.
        return item == null ? -1 : item.getId();
    }

    public void setOnComment(CommentReplyListener listener) {
        commentListener = listener;
    }

    /**
     * Appends replies to the nested list of the row at position, which also refreshes the "view
     * all" footer; nothing happens if the row has no view holder.
     */
    public void updateReplies(int position, List<CommentResult> replies) {
        CommentViewHolder holder = (CommentViewHolder) getRecyclerView().findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.setReplies(replies, false);
        }
    }

    /**
     * Holds one comment row's views, its own reply adapter, and the comment id and reply count
     * copied in convert.
     */
    class CommentViewHolder extends BaseViewHolder {
        /**
         * Sent with every request for more replies.
         */
        int maxVisibleReplies = 5;
        ImageView avatar;
        TextView nickname, timeView, contentView, moreRepliesView;
        RecyclerView replyList;
        DynamicCommentChildAdapter replyAdapter;
        int commentId, replyNum;

        public CommentViewHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.iv_avatar);
            nickname = view.findViewById(R.id.tv_nickname);
            timeView = view.findViewById(R.id.tv_time);
            contentView = view.findViewById(R.id.tv_content);
            replyList = view.findViewById(R.id.rv_comment_child);
        }

        /**
         * Creates a new child adapter over the given list and attaches it to the nested
         * RecyclerView. The observer hides the nested list when a full data change leaves it empty
         * and shows it otherwise; item-range notifications do not call onChanged, so they do not
         * toggle visibility.
         */
        private void bindReplies(Context context, List<CommentResult> list) {
            LinearLayoutManager manager = new LinearLayoutManager(context);
            replyAdapter = new DynamicCommentChildAdapter(list);
            replyList.setAdapter(replyAdapter);
            replyAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    if (replyAdapter.getItemCount() <= 0) {
                        replyList.setVisibility(View.GONE);
                    } else {
                        replyList.setVisibility(View.VISIBLE);
                    }
                }
            });
            replyAdapter.setOnItemClickListener((adapter, view, position) -> onReplyItemClick(adapter, view, position));
        }

        /**
         * 点击回复item
         */
        private void onReplyItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Reports action 2 with the parent row position stored in replyAdapter, the clicked
            // reply's position and the reply itself.
            if (commentListener != null) {
                commentListener.onReplyAction(2, replyAdapter.getParentCommentId(),
                        position, (CommentResult) adapter.getItem(position));
            }

        }

        /**
         * 点击更多数据
         */
        private void onMoreRepliesClick(View view) {
            if (replyMoreListener != null) {
                // Passes the row position, the comment id, the id of the last loaded reply
                // narrowed from long to int, and maxVisibleReplies; with no replies loaded the
                // last id is 0.
                replyMoreListener.onItemAction(getAdapterPosition(), commentId, (int) replyAdapter.getLastItemId(), maxVisibleReplies);
            }
        }

        /**
         * isClean true replaces the loaded replies and false appends to them. The footer appears
         * only while replyNum exceeds the loaded count: replyNum 12 with 5 loaded shows a footer
         * naming 12, while 5 of 5 removes any footer present.
         */
        public void setReplies(List<CommentResult> list, boolean isClean) {
            if (isClean) {
                replyAdapter.setList(list);
            } else {
                replyAdapter.addData(list);
            }
            if (replyNum > replyAdapter.getData().size()) {
                moreRepliesView = (TextView) View.inflate(getContext(), R.layout.item_dynamic_comment_reply, null);
                moreRepliesView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                replyAdapter.setFooterView(moreRepliesView);
                // The text carries the total reply count, not the number still unloaded.
                moreRepliesView.setText(String.format("查看全部%s条回复", replyNum));
                moreRepliesView.setOnClickListener(v -> onMoreRepliesClick(v));
            } else if (replyAdapter.hasFooterLayout()) {
                replyAdapter.removeFooterView(moreRepliesView);
            }

        }

        /**
         * Removes, rather than redraws, the reply at position; does nothing before bindReplies has
         * created replyAdapter.
         */
        public void notifyReplyItemChanged(int position) {
            if (replyAdapter != null) {
                replyAdapter.removeAt(position);
            }

        }
    }

    /**
     * Returns the id of the last comment in the list, or 0 when the list is empty.
     */
    public long getLastItemId() {
        return getData().size() == 0 ? 0 : getItemId(getData().size() - 1);
    }
}
