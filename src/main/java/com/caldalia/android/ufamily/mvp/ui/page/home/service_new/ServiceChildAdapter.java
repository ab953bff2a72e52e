/*
 * Binds service items into list rows, each showing a title, a paid-count text, a price and a
 * thumbnail loaded with Glide.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.service_new;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.ServiceResult;

import java.util.ArrayList;

public class ServiceChildAdapter extends BaseQuickAdapter<ServiceResult, BaseViewHolder> {

    public ServiceChildAdapter() {
        // Starts with an empty list; rows appear only after data is supplied through the adapter's
        // data methods.
        super(R.layout.item_service_child, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceResult item) {
        helper.setText(R.id.tv_title, item.getLabel());
        // A null provider count prints as "0", so such a row reads 0 followed by the fixed suffix;
        // a null minimum price likewise prints as 0 after the ￥ sign.
        helper.setText(R.id.tv_sold, (item.getProviderNum() == null ? "0" : item.getProviderNum()) + "人已付款");
        helper.setText(R.id.tv_price, "￥" + (item.getMinPrice() == null ? "0" : item.getMinPrice()));
        ImageView imageView = helper.itemView.findViewById(R.id.iv_image);
        // Glide shows the placeholder until the thumbnail loads, then center-crops the image to
        // fill the view.
        Glide.with(getContext())
                .load(item.getThumbnail())
                .placeholder(com.luck.picture.lib.R.drawable.picture_image_placeholder)
                .centerCrop()
                .into(imageView);
    }
}
