/*
 * Lists past fee payments, each row showing a category title picked from the item's type, a
 * relative pay time and the amount.
 */
package com.caldalia.android.ufamily.mvp.ui.adapter;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.resultbak.PayFeeResult;

import java.util.ArrayList;

public class PayFeeHistoryAdapter extends BaseQuickAdapter<PayFeeResult, BaseViewHolder> {

    public PayFeeHistoryAdapter() {
        super(R.layout.item_fee_cost_history, new ArrayList<>());
    }


    @Override
    protected void convert(BaseViewHolder helper, PayFeeResult item) {
        // Type 1 gets one title, types 2 and 3 share a second, and any other value gets a fallback
        // title.
        helper.setText(R.id.title, item.getType() == 1 ? "物业费" : item.getType() == 2 || item.getType() == 3 ? "车位费" : "未知");
        // Pay time text is turned into a span relative to now; an empty or missing time shows a
        // fixed placeholder instead.
        if (!StringUtils.isEmpty(item.getPayTime())) {
            helper.setText(R.id.time, TimeUtils.getFriendlyTimeSpanByNow(item.getPayTime()));
        } else {
            helper.setText(R.id.time, "未知时间!");
        }
        helper.setText(R.id.cost, String.valueOf(item.getPaymentAmount()));
    }
}
