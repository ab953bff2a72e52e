/*
 * Shows fee payment details as name and value rows, one row per bean, with the bean's key as the
 * name.
 */
package com.caldalia.android.ufamily.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.bean.PayFeeHistoryDetailBean;

import java.util.List;

public class PayFeeHistoryDetailAdapter extends BaseQuickAdapter<PayFeeHistoryDetailBean, BaseViewHolder> {

    public PayFeeHistoryDetailAdapter(@Nullable List<PayFeeHistoryDetailBean> data) {
        super(R.layout.item_fee_history_detail, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, PayFeeHistoryDetailBean item) {
        // Starts from an empty string so an empty or null value shows as blank text instead of
        // being passed through to the view.
        String value = "";
        if(!StringUtils.isEmpty(item.getVaule())) {
            value = item.getVaule();
        }

        helper.setText(R.id.name, item.getKey());
        helper.setText(R.id.value, value);

    }
}
