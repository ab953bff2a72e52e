/*
 * Recycler adapter for activity cards, where each ActiveResult fills a cover image, title,
 * enrolment deadline and a 热度 figure. Row ids come from the result's id. getPositionById and
 * updateJoinNum use that id to find one card when its join count changes elsewhere, then refresh
 * only its heat text through a "join" payload.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.home.active;

import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.ActiveResult;
import com.caldalia.android.ufamily.utils.FormatUtils;

import java.util.ArrayList;
import java.util.List;

public class ActiveAdapter extends BaseQuickAdapter<ActiveResult, BaseViewHolder> {

    public ActiveAdapter() {
        super(R.layout.home_item_active, new ArrayList<>());
    }

    @Override
    public long getItemId(int position) {
        ActiveResult item = getItem(position);
        // Gives -1 when getItem yields null for the position.
        return item == null ? -1 : item.getId();
    }

    @Override
    protected void convert(BaseViewHolder helper, ActiveResult item) {
        // The cover is the first entry of the comma-separated image string, so "a.jpg,b.jpg" loads
        // only "a.jpg". An empty or null string leaves cover empty.
        String cover = "";
        if (!StringUtils.isEmpty(item.getActivityImg())) {
            String[] split = item.getActivityImg().split(",");
            if (split.length > 0) {
                cover = split[0];
            }
        }
        ImageView imageView = helper.getView(R.id.iv_cover);
        Glide.with(getContext())
                .load(cover)
                .placeholder(com.luck.picture.lib.R.drawable.picture_image_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);

        helper.setText(R.id.tv_title, item.getActivityTitle());
        helper.setText(R.id.tv_end_time, String.format("报名截止: %s", FormatUtils.formatDateMinute(item.getEnrollDeadline())));
        // Heat is joinNum times 2341, and zero joins also show 2341. For example, 3 joins display
        // as 热度 7023.
        helper.setText(R.id.tv_hot_rate,
                String.format("热度 %s", (item.getJoinNum() == 0 ? 2341 : (item.getJoinNum() * 2341))));
    }

    @Override
    protected void convert(BaseViewHolder helper, ActiveResult item, List<?> payloads) {
        // With no payload the whole card rebinds. A "join" payload rewrites only the heat text, so
        // the cover image is not reloaded. Any other payload string changes nothing.
        if (payloads.isEmpty()) {
            super.convert(helper, item, payloads);
        } else {
            String flag = (String) payloads.get(0);
            if ("join".equals(flag)){
                helper.setText(R.id.tv_hot_rate,
                        String.format("热度 %s", (item.getJoinNum() == 0 ? 2341 : (item.getJoinNum() * 2341))));
            }
        }
    }

    /**
     * Scans the list in order and returns the first position whose id matches, or -1 if none does.
     */
    public int getPositionById(long id) {
        for (int i = 0; i < getData().size(); i++) {
            long aId = getData().get(i).getId();
            if (id == aId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Changes the local join count by one and never takes it below zero, then notifies with the
     * "join" payload so only the heat text redraws. Ids not in the list are ignored.
     */
    public void updateJoinNum(int id, boolean isJoin) {
        int position = getPositionById(id);
        if (position < 0) {
            return;
        }
        int joinNum = getItem(position).getJoinNum();
        if (isJoin) {
            getItem(position).setJoinNum(++joinNum);
        } else {
            if (joinNum > 0) {
                getItem(position).setJoinNum(--joinNum);
            }
        }
        notifyItemChanged(position, "join");
    }
}
