/*
 * Binds housekeeping service entries into a list. Each row shows the entry's dictionary value as
 * its title and gets an icon background chosen by the entry's id.
 */
package com.caldalia.android.ufamily.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.HomeServiceEntity;

import java.util.ArrayList;

/**
 * 家政服务列表
 */
public class HouseKeepServiceAdapter extends BaseQuickAdapter<HomeServiceEntity, BaseViewHolder> {

    public HouseKeepServiceAdapter(int layoutResId, @Nullable ArrayList<HomeServiceEntity> data, Context context) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeServiceEntity item) {
        // The cast relies on iv_service_icon being an ImageView in the layout given to the
        // constructor.
        ImageView mIvServiceBackView = (ImageView) helper.getView(R.id.iv_service_icon);
        helper.setText(R.id.tv_service_title, item.getDicValue());
        // Ids 1 to 4 each pick one agent icon: secretary, cleanup, babysitter and boutique, in
        // that order. Any other id sets no background, so the view keeps whatever background it
        // already had.
        switch (item.getId()) {
            case 1:
                mIvServiceBackView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.icon_agent_secretary));
                break;
            case 2:
                mIvServiceBackView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.icon_agent_cleanup));
                break;
            case 3:
                mIvServiceBackView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.icon_agent_babysitter));
                break;
            case 4:
                mIvServiceBackView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.icon_agent_boutique));
                break;
        }
    }
}
