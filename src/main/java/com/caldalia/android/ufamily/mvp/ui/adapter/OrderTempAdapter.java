/*
 * Binds order results into item_order_all rows showing order number, consignee details, creation
 * time, pay and order status texts, and the total price. It starts with an empty list and uses
 * each order's id as its stable item id. It registers tv_payment_refund as a child click target,
 * and that view's visibility follows canRefund(). The address group is hidden when the address is
 * empty.
 */
package com.caldalia.android.ufamily.mvp.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.OrderResult;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class OrderTempAdapter extends BaseQuickAdapter<OrderResult, BaseViewHolder> {

    public OrderTempAdapter() {
        // Starting from a new list keeps getData() non-null before any orders are set.
        super(R.layout.item_order_all, new ArrayList<>());
        // Clicks on this view reach the adapter's child click listener, but only while the view is
        // visible.
        addChildClickViewIds(R.id.tv_payment_refund);
    }

    @Override
    public long getItemId(int position) {
        return getData().get(position).getId();
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderResult item) {
        helper.setText(R.id.tv_order_sn, String.valueOf(item.getOrderSn()));
        helper.setText(R.id.tv_consignee, item.getName());
        helper.setText(R.id.tv_consignee_phone, item.getPhone());
        helper.setText(R.id.tv_consignee_position, item.getAddress());
        helper.setText(R.id.tv_create_time, item.getCreateTime());
        helper.setText(R.id.tv_pay_status, item.getPayStatusStr());
        helper.setText(R.id.tv_order_status, item.getOrderStatusStr());
        // "#.##" keeps at most two decimals and drops trailing zeros: 1250 prints "12.5" and 1200
        // prints "12".
        DecimalFormat df = new DecimalFormat("#.##");
        // total price is stored in cents
        helper.setText(R.id.tv_count_price, df.format((double) item.getTotalPrice() / 100));
        View groupTitleView = helper.getView(R.id.tv_payment_refund);
        if (item.canRefund()) {
            groupTitleView.setVisibility(View.VISIBLE);
        } else {
            groupTitleView.setVisibility(View.GONE);
        }
        ViewGroup addressGroup = (ViewGroup) helper.getView(R.id.at_address_group);
        // StringUtils.isEmpty treats null and the empty string alike, so both hide the group.
        if (StringUtils.isEmpty(item.getAddress())) {
            addressGroup.setVisibility(View.GONE);
        }else {
            addressGroup.setVisibility(View.VISIBLE);
        }
    }
}
