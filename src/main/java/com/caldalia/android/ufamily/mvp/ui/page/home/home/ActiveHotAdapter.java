/*
 * Binds ActiveResult entries to home_item_active rows. convert fills in the title, start time,
 * address, a join count with a colored suffix and the first cover image. updateJoinNum changes an
 * item's count in place and then notifies with the payload "join", which sends the redraw through
 * the payload overload so that only the count text is rewritten. getPositionById and getItemId
 * both use the entry's id, so a caller that holds an id can find the row to update.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.home;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.ActiveResult;

import java.util.List;

public class ActiveHotAdapter extends BaseQuickAdapter<ActiveResult, BaseViewHolder> {

    public ActiveHotAdapter(@Nullable List<ActiveResult> data) {
        super(R.layout.home_item_active, data);
        // Registering the join and exit buttons as child views sends their taps to the adapter's
        // child-click listener.
        addChildClickViewIds(R.id.btn_active_join, R.id.btn_active_exit);
    }

    @Override
    public long getItemId(int position) {
        ActiveResult item = getItem(position);
        if (item == null) {
            return -1;
        } else {
            return item.getId();
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, ActiveResult item) {
        holder.setText(R.id.tv_title, item.getActivityTitle());
        ImageView imActive = holder.getView(R.id.im_active);
        holder.setText(R.id.tv_active_time, String.format("活动时间: %s", item.getActivityStartTime()));
        holder.setText(R.id.tv_address, String.format("地址: %s", item.getActivityAddress()));

        // With a count of 12 the text is "12人参与", which has length 5, so the span covers indexes 2
        // to 5: the fixed three-character suffix after the number.
        SpannableString joinNumText = new SpannableString(String.format("%s人参与", item.getJoinNum()));
        joinNumText.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),
                joinNumText.length() - 3, joinNumText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.tv_join, joinNumText);
        // Only the first comma-separated entry of the image field is loaded, and Glide caches both
        // the source and the resized image on disk.
        Glide.with(getContext())
                .load(item.getActivityImg().split(",")[0])
                .placeholder(com.luck.picture.lib.R.drawable.picture_image_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imActive);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActiveResult item, List<?> payloads) {
        super.convert(helper, item, payloads);
        if (payloads.isEmpty()) {
            convert(helper, item);
        } else {
            // Only the first payload is read, and it is cast to String, so any payload sent to
            // this adapter must be a string. A string other than "join" redraws nothing.
            String pay = (String) payloads.get(0);
            if ("join".equals(pay)) {
                helper.setText(R.id.tv_join, String.format("%s人参与", item.getJoinNum()));
            }
        }
    }

    public int getPositionById(long id) {
        int size = getData().size();
        for (int i = 0; i < size; i++) {
            if (id == getData().get(i).getId()) {
                return i;
            }
        }
        return -1;
    }

    public void updateJoinNum(int position, boolean isJoin) {
        int num = getItem(position).getJoinNum();
        if (isJoin) {
            getItem(position).setJoinNum(num + 1);
        } else {
            // Leaving with a count of 0 keeps it at 0, so the number never goes below zero.
            if (num > 0) {
                getItem(position).setJoinNum(num - 1);
            }
        }
        this.notifyItemChanged(position,"join");
    }
}
