/*
 * Shows each MineMenuItem of the VIP strip as an icon and a label. It never reads the item's type,
 * and it starts with an empty list until setList fills it.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.mine;

import com.caldalia.android.ufamily.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

public class PersonVipServiceAdapter extends BaseQuickAdapter<MineMenuItem, BaseViewHolder> {

    public PersonVipServiceAdapter() {
        super(R.layout.item_person_vip_service, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, MineMenuItem item) {
        helper.setImageResource(R.id.iv_image, item.getIconRes());
        helper.setText(R.id.tv_text, item.getTitle());
    }
}
