/*
 * Binds hot product entries into grid cards showing an image, name, retail price and
 * struck-through original price. Each product's id is exposed as its item id, so click handlers
 * can read it by position.
 */
package com.caldalia.android.ufamily.mvp.ui.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.ShopHotResult;

import java.util.List;

public class FavShopHotAdapter extends BaseQuickAdapter<ShopHotResult, BaseViewHolder> {


    public FavShopHotAdapter(List<ShopHotResult> data) {
        super(R.layout.adapter_hot_shop, data);
    }

    @Override
    public long getItemId(int position) {
        // The id comes straight from the data list, so position must be a data index; a position
        // outside the list throws.
        return getData().get(position).getId();
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopHotResult item) {
        ImageView iv = helper.getView(R.id.iv_product);
        // The default product drawable shows until the picture loads.
        Glide.with(getContext()).load(item.getPicUrl()).placeholder(R.drawable.default_product).centerCrop().into(iv);
        helper.setText(R.id.tv_product_name, item.getName());
        helper.setText(R.id.tv_product_price, String.format("￥%s", item.getRetailPrice()));
        helper.setText(R.id.tv_price_origin, String.format("原%s元/斤", item.getCounterPrice()));
        TextView originPrice = helper.getView(R.id.tv_price_origin);
        originPrice.getPaint().setAntiAlias(true);//抗锯齿
        // setFlags replaces all paint flags with strike-through plus anti-alias. The anti-alias
        // setting is kept only because this call includes it again.
        originPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线

    }
}
