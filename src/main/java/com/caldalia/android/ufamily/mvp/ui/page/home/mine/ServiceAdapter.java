/*
 * Shows MineMenuItem cells as an icon and a title, and lets the click handler read each cell's
 * type code by position.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.ufamily.R;

import java.util.ArrayList;

public class ServiceAdapter extends BaseQuickAdapter<MineMenuItem, BaseViewHolder> {

    public ServiceAdapter() {
        super(R.layout.item_mine_service, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, MineMenuItem item) {
        helper.setImageResource(R.id.ivIcon, item.getIconRes());
        helper.setText(R.id.tvTitle, item.getTitle());
    }

    /**
     * The position indexes the current data list, so it must be inside that list's range.
     */
    public int getTypeAt(int position) {
        return getItem(position).getType();
    }
}
