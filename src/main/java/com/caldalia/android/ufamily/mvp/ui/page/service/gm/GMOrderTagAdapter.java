/*
 * Lists plain strings as tags, putting each one into the tv_name text of the item_gm_order_tags
 * layout.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.gm;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.ufamily.R;

import java.util.List;

public class GMOrderTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public GMOrderTagAdapter(@Nullable List<String> data) {
        super(R.layout.item_gm_order_tags, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        // Each row shows its string exactly as given, with no formatting.
        helper.setText(R.id.tv_name, item);
    }
}
