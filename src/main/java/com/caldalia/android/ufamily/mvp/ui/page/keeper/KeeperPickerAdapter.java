/*
 * Renders KeeperResult items into item_keeper rows, showing the avatar through Glide and the name,
 * gender icon, age and phone. It exposes each keeper's housekeeperId as the item id, which
 * KeeperPickActivity uses to bind by id. The phone button and the bind view are registered for
 * child clicks.
 */
package com.caldalia.android.ufamily.mvp.ui.page.keeper;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.KeeperResult;

import java.util.ArrayList;

/**
 * ================================================
 * 管家选择 管家列表适配器
 *
 * ================================================
 */

public class KeeperPickerAdapter extends BaseQuickAdapter<KeeperResult, BaseViewHolder> {

    public KeeperPickerAdapter() {
        super(R.layout.item_keeper, new ArrayList<>());

        addChildClickViewIds(R.id.btn_phone, R.id.tv_bind);
    }

    @Override
    public long getItemId(int position) {
        // A null item gives -1 instead of an id; a keeper whose housekeeperId is 7 gives 7.
        return getItem(position) == null ? -1 : getItem(position).getHousekeeperId();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, KeeperResult item) {

        // The picture library's placeholder drawable is shown while the head image loads and stays
        // if no image arrives.
        Glide.with(getContext()).load(item.getHeadImg())
                .placeholder(com.luck.picture.lib.R.drawable.picture_image_placeholder)
                .into((ImageView) helper.getView(R.id.iv_avatar));

        helper.setText(R.id.tv_name, item.getName());
        // When isBoy is true the boy icon is shown; any other value shows the girl icon.
        helper.setImageResource(R.id.iv_gender, item.isBoy() ? R.mipmap.ic_gender_boy : R.mipmap.ic_gender_girl);
        // The age gets the 岁 suffix, so 30 shows as 30岁.
        helper.setText(R.id.tv_age, String.format("%s岁", item.getAge()));
        helper.setText(R.id.tv_phone, item.getPhone());

    }
}
