/*
 * Binds each MyHouseMemberResult to a member row showing the name, phone, the room's address and a
 * coloured role badge. The address is one value for the whole adapter, set through setRoomAddress.
 * The delete icon is registered as a child click target, so the activity's child-click listener
 * receives taps on it.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine.house;

import android.content.res.ColorStateList;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyHouseMemberResult;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.ArrayList;

public class MyHouseManagerAdapter extends BaseQuickAdapter<MyHouseMemberResult, BaseViewHolder> {

    /**
     * Shared by every row, and null until setRoomAddress is called.
     */
    private String roomAddress;

    public void setRoomAddress(String roomAddress) {
        this.roomAddress = roomAddress;
    }

    public MyHouseManagerAdapter() {
        super(R.layout.item_mine_my_house_member, new ArrayList<>());
        addChildClickViewIds(R.id.iv_del);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyHouseMemberResult item) {
        QMUIRoundButton tvType = helper.getView(R.id.tv_type);

        helper.setText(R.id.tv_name, item.getName());
        // With roomAddress "3-201" the row reads "房间号: 3-201".
        helper.setText(R.id.tv_address, String.format("房间号: %s", roomAddress));
        helper.setText(R.id.tv_phone, String.format("电话: %S", item.getPhone()));

        // Uses the same mapping and colours as MyHouseAdapter: 1 is owner, 2 is tenant, and
        // anything else is family. Both the badge colour and the label are set on every bind, so
        // recycled rows reset.
        if (item.getType() == 1) {
            tvType.setBgData(ColorStateList.valueOf(Color.parseColor("#D12A28")));
            tvType.setText("业主");
        } else if (item.getType() == 2) {
            tvType.setBgData(ColorStateList.valueOf(Color.parseColor("#4F82E6")));
            tvType.setText("租户");
        } else {
            tvType.setBgData(ColorStateList.valueOf(Color.parseColor("#FDB832")));
            tvType.setText("家属");
        }
    }
}
