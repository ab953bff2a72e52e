/*
 * A push message adapter whose protected constructor passes null to the base class and whose
 * convert binds nothing.
 */
package com.caldalia.android.ufamily.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldalia.android.ufamily.jpush.PushMessage;

public class PushMessageListAdapter extends BaseQuickAdapter<PushMessage, BaseViewHolder> {


    protected PushMessageListAdapter() {
        super(null);
    }

    @Override
    protected void convert(BaseViewHolder helper, PushMessage item) {

    }
}
