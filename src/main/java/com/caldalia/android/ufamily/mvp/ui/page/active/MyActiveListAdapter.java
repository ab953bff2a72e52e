/*
 * Renders event rows for the my-events list, showing title, address, end time and a status label.
 * The list starts empty, and the activity fills it or appends to it.
 */
package com.caldalia.android.ufamily.mvp.ui.page.active;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.ActiveResult;
import com.caldalia.android.ufamily.utils.FormatUtils;

import java.util.ArrayList;

public class MyActiveListAdapter extends BaseQuickAdapter<ActiveResult, BaseViewHolder> {
    public MyActiveListAdapter() {
        super(R.layout.item_my_event, new ArrayList<>());
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ActiveResult item) {
        baseViewHolder.setText(R.id.tv_event_title, item.getActivityTitle())
                .setText(R.id.tv_event_address, "地址：" + item.getActivityAddress())
                .setText(R.id.tv_event_time, "活动截止时间：" + FormatUtils.formatDateMinute(item.getActivityEndTime()));
        TextView eventStatus = baseViewHolder.getView(R.id.tv_event_status);
        // Status codes match the detail screen's: 1 enrolling, 2 not started, 3 in progress, 4
        // ended. Any other code leaves the label's text unchanged.
        switch (item.getStatus()) {
            case 2:
                eventStatus.setText("未开始");
                break;
            case 3:
                eventStatus.setText("进行中");
                break;
            case 4:
                eventStatus.setText("已结束");
                break;
            case 1:
                eventStatus.setText("报名中");
                break;
        }
    }
}
