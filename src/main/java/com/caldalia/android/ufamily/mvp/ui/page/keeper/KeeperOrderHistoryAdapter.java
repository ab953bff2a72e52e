/*
 * Binds each KeeperOrderResult to an item_keeper_order_history row, filling in the service name,
 * the order time, the remarks as the status, and the labelled appointment time and order number.
 * The report and next buttons are registered so that taps on them reach the hosting screen's
 * child-click listener.
 */
package com.caldalia.android.ufamily.mvp.ui.page.keeper;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.KeeperOrderResult;

import java.util.ArrayList;

/**
 * ================================================
 * 管家订单 历史订单适配器
 * <p>
 * ================================================
 */

public class KeeperOrderHistoryAdapter extends BaseQuickAdapter<KeeperOrderResult, BaseViewHolder> {
    public KeeperOrderHistoryAdapter() {
        super(R.layout.item_keeper_order_history, new ArrayList<>());

        // Only the views listed here fire the child-click listener that the hosting screen sets.
        addChildClickViewIds(R.id.btn_order_report, R.id.btn_order_next);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, KeeperOrderResult item) {
        helper.setText(R.id.tv_service_name, item.getServiceName());
        helper.setText(R.id.tv_date, item.getOrderTime());
        helper.setText(R.id.tv_status, item.getRemarks());
        // String.format prints "null" for a null value, so a missing time shows as that text after
        // the label.
        helper.setText(R.id.tv_time, String.format("预约时间: %s", item.getAppointTime()));
        helper.setText(R.id.tv_sn, String.format("订单编号: %s", item.getOrderNum()));
    }
}
