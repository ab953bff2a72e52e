/*
 * Adapter for banner rows. Each NewBanner is shown in the ivBanner image of item_home_banner, with
 * Glide loading getBannerPicture into it. The no-argument constructor starts from an empty
 * ArrayList.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.home;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.NewBanner;

import java.util.ArrayList;
import java.util.List;

public class NewHomeBannerAdapter extends BaseQuickAdapter<NewBanner, BaseViewHolder> {

    public NewHomeBannerAdapter() {
        this(new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, NewBanner item) {
        ImageView imageView = helper.getView(R.id.ivBanner);
        // Glide is tied to the adapter's context, so loads follow that context's lifecycle.
        Glide.with(getContext())
                .load(item.getBannerPicture())
                .into(imageView);
    }

    public NewHomeBannerAdapter(List<NewBanner> data) {
        super(R.layout.item_home_banner, data);

    }
}
