/*
 * Lists service groups as rows, of which at most one, the row at selectedPosition, is drawn as
 * selected with its title enabled.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.service_new;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.mcas.utils.LogUtils;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.ServiceGroupResult;

import java.util.ArrayList;

public class ServiceParentAdapter extends BaseQuickAdapter<ServiceGroupResult, BaseViewHolder> {

    /**
     * -1 matches no adapter position, so no row is selected until selectPosition is first called.
     */
    private int selectedPosition = -1;

    public ServiceParentAdapter() {
        super(R.layout.item_service_parent, new ArrayList<>());
    }

    public void selectPosition(int position) {
        // Re-selecting the current row returns before logging or redrawing; any other position
        // must be a valid index into the data, since get is called on it.
        if (selectedPosition == position) {
            return;
        }
        selectedPosition = position;
        LogUtils.debugInfo(getData().get(position).toString());
        // Every row is redrawn so the previously selected row also loses its state; moving from 0
        // to 2, convert disables row 0 and enables row 2.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceGroupResult item) {
        helper.setText(R.id.tv_title, item.getLabel());
        helper.setEnabled(R.id.tv_title, helper.getAdapterPosition() == selectedPosition);
        helper.itemView.setSelected(helper.getAdapterPosition() == selectedPosition);
    }
}
