/*
 * Backs a single-choice list of door-access entries. Each row shows a room name when type is 3 and
 * a unit name otherwise, plus a check box that shows whether it is the chosen row. Tapping a row
 * calls selectPosition, which clears the old row's flag, sets the new one and redraws both.
 * getSelectedItem then returns the chosen bean, or null while nothing is chosen.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine.house.door;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.DoorAccessDeviceResult;

import java.util.List;

public class DoorAccessListAdapter extends BaseQuickAdapter<DoorAccessDeviceResult.UnitListBean, BaseViewHolder> {

    private int type;
    /**
     * -1 means nothing is chosen yet, and getSelectedItem returns null in that state.
     */
    private int selectedPosition = -1;
    /**
     * Keyed by adapter position, not by item. A position never stored reads as false, so its row
     * shows an unchecked box.
     */
    private SparseBooleanArray checkedStates = new SparseBooleanArray();


    public DoorAccessListAdapter(List<DoorAccessDeviceResult.UnitListBean> beans,int type) {
        super(R.layout.item_door_access,beans);
        this.type=type;
    }


    private void onItemClick(BaseViewHolder helper, View view) {
        selectPosition(helper.getAdapterPosition());
    }

    /**
     * Example: with row 2 selected, selectPosition(5) stores false for 2 and true for 5, then
     * redraws both rows. Calling selectPosition(2) while row 2 is chosen just returns, so tapping
     * the chosen row never deselects it.
     */
    public void selectPosition(int position) {
        if (position == selectedPosition) {
            return;
        }

        if (selectedPosition != -1) {
            checkedStates.put(selectedPosition, false);
            notifyItemChanged(selectedPosition);
        }

        checkedStates.put(selectedPosition = position, true);
        notifyItemChanged(selectedPosition);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoorAccessDeviceResult.UnitListBean item) {
        LogUtils.d("type------------------------->"+type);
        LogUtils.d("item------------------------->"+GsonUtils.toJson(item));
        TextView textView = helper.getView(R.id.tv_item_door_access);
        // type 3 lists rooms, the other types list units
        if (type==3)
            textView.setText(item.getRoomName());
        else
            textView.setText(item.getName());

        CheckBox cb_item_door_access = helper.getView(R.id.cb_item_door_access);
        // Set on every bind because row views are recycled; without it a reused view would keep
        // the check state of the row it showed before.
        cb_item_door_access.setChecked(checkedStates.get(helper.getAdapterPosition()));
        helper.itemView.setOnClickListener(view -> onItemClick(helper, view));
    }

    public DoorAccessDeviceResult.UnitListBean getSelectedItem() {
        if (selectedPosition == -1) {
            return null;
        }
        return getItem(selectedPosition);
    }
    public void setType(int type) {
        this.type = type;
    }
}
