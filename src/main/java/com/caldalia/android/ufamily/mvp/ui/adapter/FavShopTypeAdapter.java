/*
 * Binds first-level shop types into item_fav_shop rows. Each row loads the type's icon URL with
 * Glide, showing bg_default until the image arrives, and shows the type name as its description.
 */
package com.caldalia.android.ufamily.mvp.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.ShopFirstTypeResult;

import java.util.List;

public class FavShopTypeAdapter extends BaseQuickAdapter<ShopFirstTypeResult, BaseViewHolder> {
    public FavShopTypeAdapter(List<ShopFirstTypeResult> list) {
        super(R.layout.item_fav_shop, list);
    }

    @Override
    public long getItemId(int position) {
        // The stable id is read from the current data list at that position, so the position must
        // lie within getData().
        return getData().get(position).getId();
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopFirstTypeResult item) {
        Glide.with(getContext()).load(item.getIconUrl()).placeholder(R.drawable.bg_default).into((ImageView) helper.getView(R.id.iv_shop_type));
        helper.setText(R.id.tv_desc, item.getName());
    }
}
