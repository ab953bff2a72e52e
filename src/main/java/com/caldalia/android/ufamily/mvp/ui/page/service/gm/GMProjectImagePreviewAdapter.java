/*
 * Shows up to nine image URLs in a grid, loading each with Glide and no disk cache; when more than
 * nine exist, the ninth cell shows a mask view. Tapping any cell opens JBrowseImgActivity over a
 * copy of the complete list, including the images past the ninth, starting at the tapped position.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.gm;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.browse.JBrowseImgActivity;

import java.util.ArrayList;
import java.util.List;

public class GMProjectImagePreviewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GMProjectImagePreviewAdapter(List<String> data) {
        super(R.layout.item_gm_complaint_publish_image, data);
        LogUtils.d("size----------------------->"+data.size());
    }

    private boolean hasMoreThanNine() {
        return getData().size() > 9;
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Glide.with(getContext()).load(item).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(com.luck.picture.lib.R.drawable.picture_image_placeholder).into((ImageView) helper.getView(R.id.ivPicture));

        helper.getView(R.id.ivPicture).setOnClickListener(v->{
            previewImage(helper,v);
        });

        // Mask visibility is set only when the list exceeds nine. Position 8 is the last cell
        // getItemCount lets through, so with twelve images cells 0 to 7 hide the mask and cell 8
        // shows it.
        if (hasMoreThanNine()) {
            if (helper.getAdapterPosition() == 8) {
                helper.setVisible(R.id.tvMaskView, true);
            } else {
                helper.setVisible(R.id.tvMaskView, false);
            }
        }
    }

    private void previewImage(BaseViewHolder helper, View v) {
        int currentItem = helper.getAdapterPosition();
        JBrowseImgActivity.launch(getContext(), new ArrayList<>(getData()), currentItem, null, v);
    }

    @Override
    public int getItemCount() {
        // Caps the rows at nine whatever the data size; getData still holds every URL.
        return Math.min(super.getItemCount(), 9);
    }
}
