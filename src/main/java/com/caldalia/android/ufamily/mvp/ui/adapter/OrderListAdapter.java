/*
 * Binds service orders into rows of order number, provider name, a service summary, address,
 * status label and a center-cropped avatar. The status text comes from string resources picked by
 * status flag. Those resources are read through the context passed to the constructor, which this
 * class keeps in its own field.
 */
package com.caldalia.android.ufamily.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.mcas.http.imageloader.glide.GlideArms;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.OrderListResult;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderListResult, BaseViewHolder> {
    /**
     * Set once by the constructor and used by convert for string lookups and image loading.
     */
    private Context mContext;

    public OrderListAdapter(int layoutResId, @Nullable List<OrderListResult> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListResult item) {
        helper.setText(R.id.tv_order_number, item.getOrderNo())
                .setText(R.id.tv_service_name, item.getRealName())
                .setText(R.id.tv_server_content, item.getServiceTypeName() + " | " + item.getServiceLength() + "/ " + item.getServiceTypeUnit())
                .setText(R.id.tv_service_address, item.getServiceAddress());

        ImageView ivHead = helper.getView(R.id.iv_head);
        TextView mTvStatus = helper.getView(R.id.tv_service_status);
        // Each flag from 0 to 5 picks one status string resource; any other flag leaves the label
        // as the recycled view had it.
        switch (item.getStatusFlag()) {
            case 5:
                mTvStatus.setText(mContext.getString(R.string.phone_complete));
                break;
            case 4:
                mTvStatus.setText(mContext.getString(R.string.commented));
                break;
            case 3:
                mTvStatus.setText(mContext.getString(R.string.wait_to_comment));
                break;
            case 2:
                mTvStatus.setText(mContext.getString(R.string.served));
                break;
            case 1:
                mTvStatus.setText(mContext.getString(R.string.waiting_for_meeting));
                break;
            case 0:
                mTvStatus.setText(mContext.getString(R.string.submit));
                break;
        }

        // Prefixing the empty string turns a null avatar into the text "null" instead of passing
        // null to the loader.
        GlideArms.with(mContext).load("" + item.getAvatar()).centerCrop().into(ivHead);
    }
}
