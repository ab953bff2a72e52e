/*
 * Adapter for follow and fan rows. convert loads the avatar with a placeholder, sets the name and
 * signature, and shows either the round button or the reply view, depending on mode and the item's
 * isFans flag. Clicks on either view go to one OnAttentionListener with the row position and
 * isFans. After the owner finishes a request, setFollowed or setUnfollowed updates the item and
 * posts an "attention" payload, so the payload branch of onBindViewHolder redraws only those two
 * views. Item ids also serve as paging cursors.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.fans;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.MyApplication;
import com.caldalia.android.ufamily.mvp.helper.UserHelper;
import com.caldalia.android.ufamily.mvp.http.entity.result.FansResult;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.ArrayList;
import java.util.List;

public class FansAdapter extends BaseQuickAdapter<FansResult, BaseViewHolder> {
    /**
     * Starts at 0. enableMutualMode sets it to 1, which switches both convert and the payload
     * rebind to followed/follow button styling.
     */
    private int mode;
    private OnAttentionListener attentionListener;

    public FansAdapter() {
        super(R.layout.item_fans, new ArrayList<>());
        // Avatar taps reach the owner through the item-child click listener, not through
        // OnAttentionListener.
        addChildClickViewIds(R.id.ivAvatar);
    }

    /**
     * Reports the holder's current layout position and the item's isFans. The owner treats true as
     * already followed and asks for confirmation before unfollowing.
     */
    private void onAttentionClick(BaseViewHolder helper, FansResult item, View v) {
        if (attentionListener != null) {
            attentionListener.onAttentionChanged(helper.getLayoutPosition(), item.isFans());
        }
    }

    /**
     * Sends the same position and isFans as onAttentionClick. Since the reply view is visible only
     * when isFans is false, this tap leads to a follow request.
     */
    private void onReplyClick(BaseViewHolder helper, FansResult item, View v) {
        if (attentionListener != null) {
            attentionListener.onAttentionChanged(helper.getLayoutPosition(), item.isFans());
        }
    }

    public void enableMutualMode() {
        mode = 1;
    }

    @Override
    protected void convert(BaseViewHolder holder, FansResult item) {
        ImageView ivAvatar = holder.getView(R.id.ivAvatar);
        Glide.with(getContext())
                .load(item.getHeadImg())
                .placeholder(R.mipmap.icon_common_head_place_holder)
                .into(ivAvatar);
        holder.setText(R.id.tvNickName, item.getNickname());
        holder.setText(R.id.tvDesc, item.getSignature());
        View replyView = holder.getView(R.id.tvReply);
        QMUIRoundButton attentionButton = holder.getView(R.id.btAttention);
        attentionButton.setOnClickListener(v -> onAttentionClick(holder, item, v));
        replyView.setOnClickListener(v -> onReplyClick(holder, item, v));
        // In mode 1 the reply view is hidden in both branches, and isFans only chooses the
        // button's text and background color.
        if (mode == 1) {
            if (item.isFans()) {
                replyView.setVisibility(View.GONE);
                attentionButton.setVisibility(View.VISIBLE);
                attentionButton.setText("已关注");
                attentionButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.dynamic_followed_bg));
            } else {
                replyView.setVisibility(View.GONE);
                attentionButton.setVisibility(View.VISIBLE);
                attentionButton.setText("关注");
                attentionButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
            }
            // no follow buttons on the current user's own entry
            if (item.getBeConcernId().equals(UserHelper.getUserResult().getId())) {
                attentionButton.setVisibility(View.GONE);
                replyView.setVisibility(View.GONE);
            }
        } else {
            attentionButton.setText("相互关注");
            if (item.isFans()) {
                replyView.setVisibility(View.GONE);
                attentionButton.setVisibility(View.VISIBLE);
            } else {
                replyView.setVisibility(View.VISIBLE);
                attentionButton.setVisibility(View.GONE);
                holder.setText(R.id.tvReply, "回关");
            }
            if (item.getConcernId().equals(MyApplication.getInstance().getUserInfo().getId())) {
                replyView.setVisibility(View.GONE);
                attentionButton.setVisibility(View.GONE);
            }
        }
    }

    public void setSelfMode(boolean isSelf) {

    }

    public void setOnAttentionListener(OnAttentionListener onAttentionListener) {
        attentionListener = onAttentionListener;
    }

    /**
     * Cursor for the next page: the id of the last loaded item, or 0 when the list is empty, which
     * is the same value a refresh sends. A null item also yields 0 through getItemId.
     */
    public long getLastItemId() {
        return getData().size() == 0 ? 0 : getItemId(getData().size() - 1);
    }

    @Override
    public long getItemId(int position) {
        FansResult item = getItem(position);
        return item == null ? 0 : item.getId();
    }

    /**
     * Sets the concern flag to 1 and posts the "attention" payload. pendingPosition must index a
     * loaded item, because List.get throws for -1 or for a position past the end.
     */
    public void setFollowed(int pendingPosition) {
        getData().get(pendingPosition).setConcernFans(1);
        notifyItemChanged(pendingPosition, "attention");
    }

    /**
     * Same as setFollowed, but sets the flag to 0.
     */
    public void setUnfollowed(int pendingPosition) {
        getData().get(pendingPosition).setConcernFans(0);
        notifyItemChanged(pendingPosition, "attention");
    }

    /**
     * An empty payload list falls back to the full bind. Otherwise only the first payload is
     * inspected, and any value other than "attention" leaves the holder unchanged.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // partial rebind after the follow state of an item changed
            if ("attention".equals((String) payloads.get(0))) {
                View replyView = holder.getView(R.id.tvReply);
                QMUIRoundButton attentionButton = holder.getView(R.id.btAttention);
                // The mode 1 else branch only restyles the button and does not touch visibility,
                // so both views keep the visibility from their last full bind.
                if (mode == 1) {
                    if (getData().get(position).isFans()) {
                        replyView.setVisibility(View.GONE);
                        attentionButton.setVisibility(View.VISIBLE);
                        attentionButton.setText("已关注");
                        attentionButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.dynamic_followed_bg));
                    } else {
                        attentionButton.setText("关注");
                        attentionButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                    }
                } else {
                    attentionButton.setText("相互关注");
                    if (getData().get(position).isFans()) {
                        replyView.setVisibility(View.GONE);
                        attentionButton.setVisibility(View.VISIBLE);
                    } else {
                        replyView.setVisibility(View.VISIBLE);
                        attentionButton.setVisibility(View.GONE);
                        holder.setText(R.id.tvReply, "回关");
                    }
                }
            }
        }
    }

    /**
     * position is the layout position at click time; isFans is the item's flag before any change
     * is applied.
     */
    public interface OnAttentionListener {
        void onAttentionChanged(int position, boolean isFans);
    }
}
