/*
 * Binds each TeamTagResult to one tag view from item_team_comment_tag, styling it from the item's
 * selected flag. Taps are forwarded by adapter position to the single listener, if one is set.
 */
package com.caldalia.android.ufamily.mvp.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.TeamTagResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * The tags a rating may carry, each shown selected or not; a tap reports the tag's position to
 * the listener, which flips its selection.
 */
public class TeamCommentsTagAdapter extends BaseQuickAdapter<TeamTagResult, BaseViewHolder> {

    public interface OnSelectedListener {
        void onSelected(int position);
    }

    /**
     * Null until setOnSelectedListener is called; while null, taps on tags do nothing.
     */
    private OnSelectedListener listener;

    public TeamCommentsTagAdapter(Context context, @Nullable List<TeamTagResult> data) {
        super(R.layout.item_team_comment_tag, data);
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, TeamTagResult item) {
        TextView tag = holder.getView(R.id.tv_tag);
        tag.setText(item.getTagName());
        // setSelected also drives any state-based drawable. Both colours are set for each state so
        // a recycled view never keeps the other state's look.
        tag.setSelected(item.isSelected());
        tag.setBackgroundColor(item.isSelected() ? 0xFF1E88E5 : 0xFFEEEEEE);
        tag.setTextColor(item.isSelected() ? 0xFFFFFFFF : 0xFF333333);
        tag.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at tap time, not bind time, so it follows the holder's
                // current place in the list.
                listener.onSelected(holder.getAdapterPosition());
            }
        });
    }
}
