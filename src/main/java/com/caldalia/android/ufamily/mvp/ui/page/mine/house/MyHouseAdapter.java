/*
 * Binds each MyHouseResult to a house card showing the community name, the address, a coloured
 * role badge and a manage button. The type value picks the role: 1 is owner, 2 is tenant, and any
 * other value is family member. Only owner rows can show the manage button, which opens the member
 * screen for that room through ARouter. The constructor flag hides that button on every row, which
 * MyHouseActivity uses in pick mode. Each branch sets the label, badge colour, card background,
 * text colours and button visibility, so a recycled row carries nothing over from its previous
 * item.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine.house;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyHouseResult;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

import java.util.ArrayList;

public class MyHouseAdapter extends BaseQuickAdapter<MyHouseResult, BaseViewHolder> {

    /**
     * When true, no row shows the manage button, whatever its type.
     */
    private boolean hideActionButton = false;

    public MyHouseAdapter() {
        super(R.layout.item_mine_my_house, new ArrayList<>());
    }

    /**
     * Chains to the no-argument constructor, so the row layout and the empty backing list are set
     * up the same way.
     */
    public MyHouseAdapter(boolean hideActionButton) {
        this();
        this.hideActionButton = hideActionButton;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyHouseResult item) {
        QMUIRoundRelativeLayout container = helper.getView(R.id.container);
        QMUIRoundButton houseType = helper.getView(R.id.tv_type);
        TextView communityName = helper.getView(R.id.communityName);
        TextView groupAddress = helper.getView(R.id.tv_address);
        QMUIRoundButton manager = helper.getView(R.id.manager);

        // The cast requires the card's background to be a QMUIRoundButtonDrawable; any other
        // background throws ClassCastException on the first bind.
        QMUIRoundButtonDrawable background = (QMUIRoundButtonDrawable) container.getBackground();

        communityName.setText(item.getCommunityName());
        groupAddress.setText(item.getGroupAddress());

        if(hideActionButton) {
            manager.setVisibility(View.GONE);
        }

        // Type 1 puts back the layout's default label and colours, which a reused row may have
        // lost. The click passes "roomId" and "address", which MyHouseManagerActivity injects
        // under those same names.
        if (item.getType() == 1) {
            houseType.setText("业主");
            houseType.setBgData(ColorStateList.valueOf(Color.parseColor("#D12A28")));
            background.setBgData(ColorStateList.valueOf(Color.WHITE));
            communityName.setTextColor(ContextCompat.getColor(getContext(), R.color.house_text));
            groupAddress.setTextColor(ContextCompat.getColor(getContext(), R.color.house_text));
            manager.setVisibility(hideActionButton ? View.GONE : View.VISIBLE);
            // The listener is set again on each bind and captures this item, so a reused row opens
            // the room it now shows.
            manager.setOnClickListener(view -> {
                ARouter.getInstance().build("/house/member/activity")
                        .withInt("roomId", item.getRoomId())
                        .withString("address", item.getGroupAddress())
                        .navigation();
            });

        } else if (item.getType() == 2) {
            // Tenant rows use a grey card and grey text, and never get the manage button.
            houseType.setText("租户");
            houseType.setBgData(ColorStateList.valueOf(Color.parseColor("#4F82E6")));
            background.setBgData(ColorStateList.valueOf(Color.parseColor("#f2f2f2")));
            communityName.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_normal));
            groupAddress.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_normal));

            manager.setVisibility(View.GONE);
        } else {
            houseType.setText("家属");
            houseType.setBgData(ColorStateList.valueOf(Color.parseColor("#FDB832")));
            background.setBgData(ColorStateList.valueOf(Color.parseColor("#f2f2f2")));
            communityName.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_normal));
            groupAddress.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_normal));
            manager.setVisibility(View.GONE);
        }
    }
}
