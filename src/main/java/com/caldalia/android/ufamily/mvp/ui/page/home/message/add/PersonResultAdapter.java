/*
 * Fills item_person_result rows with a person's avatar, nickname, signature and follow button. The
 * button is hidden on the row of the signed-in user. markConcerned and markUnconcerned change an
 * item's follow flag and notify with an "attention" payload. The payload overload then redraws
 * only the button, not the whole row. The avatar and button ids are registered as child-click
 * views, so FriendAddActivity's child-click listener receives taps on them.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.message.add;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.helper.UserHelper;
import com.caldalia.android.ufamily.mvp.http.entity.result.ChatSearchPersonResult;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.ArrayList;
import java.util.List;

public class PersonResultAdapter extends BaseQuickAdapter<ChatSearchPersonResult, BaseViewHolder> {

    public PersonResultAdapter() {
        super(R.layout.item_person_result, new ArrayList<>());
        // Without this registration, taps on these views would not reach
        // setOnItemChildClickListener.
        addChildClickViewIds(R.id.iv_avatar, R.id.tv_attention);
    }

    /**
     * With no payloads the full bind runs. With an "attention" payload only the button label and
     * colour are rewritten, and the avatar is not reloaded.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            // With no payloads, the normal two-argument bind path runs, which fills the whole row.
            onBindViewHolder(holder, position);
        } else {
            // Only the first payload is checked. A payload other than "attention" leaves the row
            // unchanged.
            if ("attention".equals((String) payloads.get(0))) {
                Button btnConcern = holder.getView(R.id.tv_attention);
                if (getItem(position).isConcern()) {
                    btnConcern.setBackgroundColor(Color.parseColor("#f2f2f2"));
                    btnConcern.setText("已关注");
                } else {
                    btnConcern.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                    btnConcern.setText("关注");
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatSearchPersonResult item) {
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        Glide.with(getContext()).load(item.getHeadImg()).into(ivAvatar);

        helper.setText(R.id.tv_name, item.getNickName());
        helper.setText(R.id.tv_description, item.getSignature());

        QMUIRoundButton tvAttention = helper.getView(R.id.tv_attention);
        // equals compares the boxed ids by value. When the row is the signed-in user, the follow
        // button is hidden so the user cannot follow themselves.
        if (item.getUserId().equals(UserHelper.getUserResult().getId())) {
            tvAttention.setVisibility(View.GONE);
        } else {
            tvAttention.setVisibility(View.VISIBLE);
            // The followed state uses a fixed colour and a followed label, while the not-followed
            // state uses the accent colour. These match the payload redraw above.
            if (item.isConcern()) {
                tvAttention.setBackgroundColor(Color.parseColor("#f2f2f2"));
                tvAttention.setText("已关注");
            } else {
                tvAttention.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                tvAttention.setText("关注");
            }
        }
    }

    /**
     * Stores 1 as the follow flag, then notifies with the payload, so the partial bind reads
     * isConcern and redraws only the button.
     */
    public void markConcerned(int position) {
        getItem(position).setConcern(1);
        notifyItemChanged(position, "attention");
    }

    /**
     * Stores 0 and takes the same payload path, switching the button back to the accent colour.
     */
    public void markUnconcerned(int position) {
        getItem(position).setConcern(0);
        notifyItemChanged(position, "attention");
    }
}
