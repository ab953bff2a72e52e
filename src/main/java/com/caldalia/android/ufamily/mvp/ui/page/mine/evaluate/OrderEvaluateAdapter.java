/*
 * Adapter for order evaluation rows, using one row layout per OrderEvaluateResult. The mode given
 * to the constructor picks one of two row looks in convert: either an evaluate button, or status
 * text with a star rating. Rows are identified by the result id, both for stable item ids and for
 * removal.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine.evaluate;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.OrderEvaluateResult;
import com.caldalia.android.ufamily.mvp.ui.widget.order.CustomRatingBar;

import java.util.ArrayList;

public class OrderEvaluateAdapter extends BaseQuickAdapter<OrderEvaluateResult, BaseViewHolder> {

    /**
     * A value of 0 shows the evaluate button; any other value shows the status text and the stars.
     */
    private int mode = 0;

    public OrderEvaluateAdapter(int mode) {
        super(R.layout.item_order_evaluate, new ArrayList<>());
        this.mode = mode;
        // Registers the button so that taps on it reach the adapter's child-click listener.
        addChildClickViewIds(R.id.btn_rating);
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderEvaluateResult item) {
        ImageView ivThumbnail = helper.getView(R.id.iv_thumbnail);
        Glide.with(getContext())
                .load(item.getThumbnail())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivThumbnail);

        helper.setText(R.id.tv_service_title, item.getServiceName());
        helper.setText(R.id.tv_service_spec, item.getServiceParameterName());
        // Shows the unit price, which is the total actual price divided by the quantity. For
        // example, 30 over 3 prints ¥10.0, because the division is done in double.
        helper.setText(R.id.tv_price, String.format("¥%s", item.getActualprice().doubleValue() / item.getNum()));
        helper.setText(R.id.tv_num, String.format("x%s", item.getNum()));

        TextView tvStatus = helper.getView(R.id.tv_status);
        CustomRatingBar ratingBar = helper.getView(R.id.rating);
        Button btnEvaluate = helper.getView(R.id.btn_rating);

        if (mode == 0) {
            tvStatus.setVisibility(View.GONE);
            ratingBar.setVisibility(View.GONE);
            btnEvaluate.setVisibility(View.VISIBLE);
        } else {
            tvStatus.setVisibility(View.VISIBLE);
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar.setStar(item.getServiceRating());
            btnEvaluate.setVisibility(View.GONE);
        }
    }

    public void removeById(long orderId) {
        // Walks from the end so that removeAt does not shift the items not yet checked. Every row
        // with a matching id is removed, not just the first one.
        for (int i = getData().size() - 1; i >= 0; i--) {
            if (getData().get(i).getId() == orderId) {
                removeAt(i);
            }
        }
    }
}
