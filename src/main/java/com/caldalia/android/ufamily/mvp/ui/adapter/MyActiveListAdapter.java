/*
 * Binds activity entries into rows of name, address, registration deadline and status label. The
 * address and deadline carry fixed Chinese prefixes, and the status code picks the label.
 */
package com.caldalia.android.ufamily.mvp.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyActiveEntity;

import java.util.List;

public class MyActiveListAdapter extends BaseQuickAdapter<MyActiveEntity, BaseViewHolder> {
    public MyActiveListAdapter(int layoutResId, @Nullable List<MyActiveEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyActiveEntity item) {
        // Concatenating a null address or time prints the text "null" after its prefix.
        helper.setText(R.id.tv_active_title, item.getName())
                .setText(R.id.tv_active_address, "地址：" + item.getAddress())
                .setText(R.id.tv_active_date, "报名截止：" + item.getRegistTime());
        TextView tvTag = helper.getView(R.id.tv_active_status);
        // Statuses 1 to 4 read as registering, not started, in progress and ended; any other code
        // leaves the label as it was.
        switch (item.getStatus()) {
            case 1:
                tvTag.setText("报名中");
                break;
            case 2:
                tvTag.setText("未开始");
                break;
            case 3:
                tvTag.setText("进行中");
                break;
            case 4:
                tvTag.setText("已结束");
                break;
        }
    }
}
