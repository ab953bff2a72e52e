/*
 * Binds CommunityNewResult items into item_community_news rows. Each row gets its thumbnail loaded
 * center-cropped through Glide, plus the publisher and creation time text. getItemId exposes each
 * item's id, which the list screen reads on click to pick the article.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.community;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommunityNewResult;
import com.caldalia.android.ufamily.R;

public class CommunityNewAdapter extends BaseQuickAdapter<CommunityNewResult, BaseViewHolder> {

    public CommunityNewAdapter() {
        super(R.layout.item_community_news);
    }

    @Override
    public long getItemId(int position) {
        // A null item yields -1 instead of throwing.
        return getItem(position) == null ? -1 : getItem(position).getId();
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityNewResult item) {
        Glide.with(getContext())
                .load(item.getThumbnail())
                .centerCrop()
                .into((ImageView) helper.getView(R.id.image));
        helper.setText(R.id.tv_author, item.getPublisher());
        helper.setText(R.id.tv_create_time, item.getCreateTime());
    }
}
