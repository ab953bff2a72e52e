/*
 * Renders each BillPage as one row of the item layout, showing its name, signed amount and
 * creation time on a background color taken from a resource.
 */
package com.caldalia.android.ufamily.mvp.ui.page.account.wallet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.BillPage;

import java.util.ArrayList;

public class BillPageAdapter extends BaseQuickAdapter<BillPage, BaseViewHolder> implements com.chad.library.adapter.base.module.LoadMoreModule {

    public BillPageAdapter() {
        // Starts with an empty list; BillPageActivity supplies the data later through setList.
        super(R.layout.item_bill_page, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, BillPage item) {
        // Only type 1 is shown as income. With an amount of 12.5, type 1 displays "+12.5" and any
        // other type displays "-12.5".
        String marker = item.getTransactionType() == 1 ? "+" : "-";
        //名称、金额、时间
        helper.setText(R.id.tv_transaction_name, item.getTransactionName());
        helper.setText(R.id.tv_amount, marker + item.getTransactionAmount());
        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.setBackgroundColor(R.id.container_item, getContext().getResources().getColor(R.color.bdea5f));
    }

}
