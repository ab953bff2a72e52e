/*
 * Lists house members with a single-choice checkbox. Tapping a row calls toggleSelection, which
 * keeps the selected position and a checked flag per layout position. convert reads those flags
 * when it binds each checkbox. Each row also shows a role tag chosen by member type, the name and
 * a formatted phone number. Its checkbox appears only when the member's isVisibleCb is true.
 * getSelectedPosition reports the choice, or -1 when nothing is selected.
 */
package com.caldalia.android.ufamily.mvp.ui.adapter;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyHouseMemberResult;

import java.util.List;

public class HouseMemberListAdapter extends BaseQuickAdapter<MyHouseMemberResult, BaseViewHolder> {

    /**
     * -1 means no row is selected; toggleSelection leaves at most one position marked true.
     */
    private int selectedPosition = -1;
    private SparseBooleanArray checkedStates;

    public HouseMemberListAdapter(int layoutResId, @Nullable List<MyHouseMemberResult> data) {
        super(layoutResId, data);
        // A null data list throws here; its size only sets the array's starting capacity.
        checkedStates = new SparseBooleanArray(data.size());
    }

    private void toggleSelection(int position) {
        // Tapping the selected row clears it; tapping another row unchecks the old one first.
        // Example: with row 2 selected, tapping row 5 stores 2 as false and 5 as true, then
        // refreshes both rows.
        if (position == selectedPosition) {
            checkedStates.put(position, false);
            selectedPosition = -1;
            notifyItemChanged(position);
        } else {
            if (selectedPosition != -1) {
                checkedStates.put(selectedPosition, false);
                notifyItemChanged(selectedPosition);
            }
            selectedPosition = position;
            checkedStates.put(selectedPosition, true);
            notifyItemChanged(selectedPosition);
        }
    }

    @Override
    public long getItemId(int position) {
        // Stable ids come from each member's owner room id.
        return mData.get(position).getOwnerRoomId();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyHouseMemberResult item) {
        TextView mTvTag = (TextView) helper.getView(R.id.tv_tag);
        CheckBox mCheckBox = (CheckBox) helper.getView(R.id.cb_member);
        mCheckBox.setVisibility(item.isVisibleCb() ? View.VISIBLE : View.GONE);
        // Positions never stored in the array read as false, so rows start unchecked.
        mCheckBox.setChecked(checkedStates.get(helper.getLayoutPosition()));
        switch (item.getType()) {
            case 3:
                mTvTag.setText("家属");
                break;
            case 2:
                mTvTag.setText("租户");
                break;
            case 1:
                mTvTag.setText("业主");
                break;
        }
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_phone, String.format(mContext.getString(R.string.phone_info), item.getPhone()));


        // The position is read when the click happens, not when the row is bound.
        helper.itemView.setOnClickListener(v -> toggleSelection(helper.getLayoutPosition()));
    }
}
