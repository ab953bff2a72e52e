/*
 * Shows one label per cached service-history entry, and marks the label view as a child-click
 * target so taps on it reach the adapter's child-click listener.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.service;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.helper.ServiceHistoryEntry;

import java.util.ArrayList;

public class ServiceHistoryAdapter extends BaseQuickAdapter<ServiceHistoryEntry, BaseViewHolder> {

    private static final int ITEM_VIEW_TYPE = R.layout.recycler_item_service_history;

    public ServiceHistoryAdapter() {
        super(ITEM_VIEW_TYPE, new ArrayList<>());
        // Taps on tv_name go to the child-click listener, not the item-click listener.
        addChildClickViewIds(R.id.tv_name);

    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceHistoryEntry item) {
        helper.setText(R.id.tv_name, item.getLabel());
    }

}
