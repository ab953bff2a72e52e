package com.caldalia.android.ufamily.mvp.ui.page.home.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

/**
 * Shows icon and title only. The item type is never read here.
 */
public class PersonVipServiceAdapter extends BaseQuickAdapter<MineMenuItem, BaseViewHolder> {

    public PersonVipServiceAdapter() {
        super(2131493204, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, MineMenuItem item) {
        helper.setImageResource(2131297019, item.getIconRes());
        helper.setText(2131298119, item.getTitle());
    }
}
