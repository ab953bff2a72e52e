/*
 * Binds the list of alternative sign-in options to item_bind_way rows, showing each option's icon
 * and name, and lets a click handler look up an option's type code by row position.
 */
package com.caldalia.android.ufamily.mvp.ui.page.account.login;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.ufamily.R;

import java.util.List;

public class LoginWayAdapter extends BaseQuickAdapter<LoginWay, BaseViewHolder> {

    public LoginWayAdapter(@Nullable List<LoginWay> data) {
        // Every row inflates item_bind_way, and the list passed in becomes the adapter's data.
        super(R.layout.item_bind_way, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoginWay item) {
        helper.setImageResource(R.id.iv_icon, item.getIcon());
        helper.setText(R.id.tv_name, item.getName());
    }

    public int getWayType(int position) {
        LoginWay item = getItem(position);
        // A null item yields 0, which the activity's click switch has no case for, so that click
        // does nothing.
        if (item == null) return 0;
        return item.getType();
    }
}
