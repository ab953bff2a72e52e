/*
 * Shows refund records as list rows. convert fills the texts, loads the thumbnail with Glide and
 * picks the row's look from refundStatus. Status 1 hides the result block and labels the button
 * "cancel refund"; status 2 shows "refund succeeded" in red; any other status shows "refund
 * failed" in the theme colour; both of those use the button "delete record". A button tap goes to
 * OnItemActionListener with action type 2 for cancel and 1 for delete. Row ids are the order ids,
 * and removeById deletes rows by that id.
 */
package com.caldalia.android.ufamily.mvp.ui.page.order.refund;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.OrderResult;

import java.util.ArrayList;

public class OrderRefundAdapter extends BaseQuickAdapter<OrderResult, BaseViewHolder> {

    private OnItemActionListener eventListener;

    public OrderRefundAdapter() {
        super(R.layout.item_order_refund, new ArrayList<>());
        // Only btn_comment is registered for child clicks; the action button reaches the activity
        // through the listener that convert sets.
        addChildClickViewIds(R.id.btn_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderResult item) {
        helper.setText(R.id.tv_createTime, item.getCreateTime());
        helper.setText(R.id.tv_refundStatus, item.getRefundStatusStr());
        helper.setText(R.id.tv_serviceName, item.getServiceName());
        helper.setText(R.id.tv_serviceParameter, String.format("规格: %s", item.getServiceParameterName()));
        helper.setText(R.id.tv_refundPrice, String.format("退款: ¥%s", item.getActualPriceStr()));

        Button actionButton = helper.getView(R.id.action_view);
        ViewGroup reasonView = helper.getView(R.id.container_refund);

        Glide.with(getContext())
                .load(item.getThumbnail())
                .placeholder(com.luck.picture.lib.R.drawable.picture_image_placeholder)
                .into((ImageView) helper.getView(R.id.iv_service));

        // Status 1 is the only state with no result block.
        if (item.getRefundStatus() == 1) {
            reasonView.setVisibility(View.GONE);
            actionButton.setText("取消退款");
        } else {
            actionButton.setText("删除记录");
            reasonView.setVisibility(View.VISIBLE);
            TextView tvReason = helper.getView(R.id.tv_refundResult);
            // The fail reason is written into the title view for both the success and the failure
            // state.
            helper.setText(R.id.tv_reasonTitle, item.getRefundFailReason());

            if (item.getRefundStatus() == 2) {
                tvReason.setText("退款成功");
                tvReason.setTextColor(ContextCompat.getColor(getContext(), R.color.colorRed));
            } else {
                tvReason.setText("退款失败");
                tvReason.setTextColor(ContextCompat.getColor(getContext(), com.hyphenate.easeui.R.color.app_color_theme));
            }
        }

        // The listener is set again on every bind so it holds the current item; the position is
        // read when the click happens.
        actionButton.setOnClickListener(v -> onActionClicked(item, helper, v));
    }

    @Override
    public long getItemId(int position) {
        // The order id serves as the row id, and the list activity casts it to int for its
        // requests.
        return getItem(position).getId();
    }

    private void onActionClicked(OrderResult orderResult, BaseViewHolder helper, View v) {
        if (eventListener != null) {
            // Pending records (status 1) ask for a cancel (type 2); every other record asks for a
            // delete (type 1).
            if (orderResult.getRefundStatus() == 1) {
                eventListener.onItemAction(helper.getAdapterPosition(), orderResult.getId(), 2);
            } else {
                eventListener.onItemAction(helper.getAdapterPosition(), orderResult.getId(), 1);
            }
        }
    }

    public void setOnEvent(OnItemActionListener eventListener) {
        this.eventListener = eventListener;
    }

    public void removeById(int id) {
        // removeAt shifts the next row into index i and the loop then moves on, so of two adjacent
        // rows with the same id only the first is removed.
        for (int i = 0; i < getData().size(); i++) {
            if (id == getData().get(i).getId()) {
                removeAt(i);
            }
        }
    }

    public interface OnItemActionListener {
        /**
         * pos is the row's adapter position at click time; type 1 means delete and 2 means cancel.
         */
        void onItemAction(int pos, long orderId, int type);
    }
}
