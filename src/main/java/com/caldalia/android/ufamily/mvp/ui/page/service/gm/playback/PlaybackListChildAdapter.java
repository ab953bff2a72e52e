/*
 * Lists one day's recordings, one row per file, starting from an empty list that the parent
 * adapter fills.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.gm.playback;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.util.ArrayList;

public class PlaybackListChildAdapter extends BaseQuickAdapter<EZDeviceRecordFile, BaseViewHolder> {

    public PlaybackListChildAdapter() {
        super(R.layout.item_gw_order_playback_list, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, EZDeviceRecordFile item) {
        // Only the start time is shown, to the minute, in the default time zone; the seconds and
        // the end time are dropped.
        holder.setText(R.id.tv_time, TimeUtils.millis2String(item.getStartTime().getTimeInMillis(), "yyyy-MM-dd HH:mm"));
    }
}
