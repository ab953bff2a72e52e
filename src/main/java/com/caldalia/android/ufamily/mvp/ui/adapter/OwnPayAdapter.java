/*
 * Binds each pay item's name, description and background icon into one row layout, and exposes
 * each item's own type number.
 */
package com.caldalia.android.ufamily.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.bean.ItemOwnPayBean;

import java.util.List;

public class OwnPayAdapter extends BaseQuickAdapter<ItemOwnPayBean, BaseViewHolder> {

    public OwnPayAdapter(@Nullable List<ItemOwnPayBean> data) {
        super(R.layout.item_own_pay, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemOwnPayBean item) {
        helper.setText(R.id.title, item.getName());
        helper.setText(R.id.note, item.getDesc());
        helper.setBackgroundResource(R.id.icon, item.getBgResId());
    }

    /**
     * Returns the bean's type for the row, or 0 when getItem gives null for that position.
     */
    public int getItemType(int position) {
        ItemOwnPayBean item = getItem(position);
        return item == null ? 0 : item.getType();
    }
}
