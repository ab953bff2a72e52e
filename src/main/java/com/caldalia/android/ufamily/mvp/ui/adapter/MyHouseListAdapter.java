/*
 * Binds house records into rows showing the community name, a location built from building, unit
 * and room, and a role tag chosen by record type. Owner records show the edit button, while tenant
 * and family records hide it.
 */
package com.caldalia.android.ufamily.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyHouseResult;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.List;

public class MyHouseListAdapter extends BaseQuickAdapter<MyHouseResult, BaseViewHolder> {

    public MyHouseListAdapter(int layoutResId, @Nullable List<MyHouseResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyHouseResult item) {
        TextView tvTag = (TextView) helper.getView(R.id.tv_house_tag);
        QMUIRoundButton btEdit = (QMUIRoundButton) helper.getView(R.id.bt_edit_address);
        // Type 1 is owner, 2 tenant and 3 family member. Any other type leaves both the tag and
        // the button as the recycled view had them.
        switch (item.getType()) {
            case 3:
                tvTag.setText("家属");
                btEdit.setVisibility(View.GONE);
                break;
            case 2:
                tvTag.setText("租户");
                btEdit.setVisibility(View.GONE);
                break;
            case 1:
                tvTag.setText("业主");
                btEdit.setVisibility(View.VISIBLE);
                break;
        }
        helper.setText(R.id.tv_house_name, item.getCommunityName())
                .setText(R.id.tv_house_location, item.getBuildingName() + item.getUnitNum() + item.getRoomNum());
        helper.a(R.id.bt_edit_address);
    }
}
