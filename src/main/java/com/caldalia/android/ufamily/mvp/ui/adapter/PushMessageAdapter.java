/*
 * Binds push messages into rows of content and time. Each message's millisecond timestamp is
 * formatted as year-month-day hour:minute.
 */
package com.caldalia.android.ufamily.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.jpush.PushMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PushMessageAdapter extends BaseQuickAdapter<PushMessage, BaseViewHolder> {

    public PushMessageAdapter(int layoutResId, @Nullable List<PushMessage> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PushMessage item) {
        // A new formatter is built for each row, using the default locale and time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date(item.getTimestamp());
        String str = formatter.format(date);
        helper.setText(R.id.tv_push_time, str)
                .setText(R.id.tv_push_content, item.getContent());
    }


}
