/*
 * Binds each door record to a row showing its capture type and building name, and the open time as
 * a span relative to now. The adapter starts with an empty list that DoorRecordActivity replaces
 * or appends to.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine.house.door;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.DoorAccessRecordResult;

import java.util.ArrayList;

public class DoorRecordAdapter extends BaseQuickAdapter<DoorAccessRecordResult, BaseViewHolder> {
    public DoorRecordAdapter() {
        super(R.layout.item_door_record, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, DoorAccessRecordResult item) {
        // Both values pass through %s, so a null value shows as the text "null".
        helper.setText(R.id.tvName, String.format("%s %s", item.getCaptureType(), item.getBuildingName()));
        helper.setText(R.id.tvDate, TimeUtils.getFriendlyTimeSpanByNow(item.getOpenDoorDate()));
    }
}
