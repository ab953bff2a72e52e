/*
 * Holds the media picked for a post and renders each as a rounded thumbnail, with a play badge on
 * mp4 videos. Helper queries report the media count and whether any item, or the first item, is a
 * video or an image, reading each item's MIME type prefix.
 */
package com.caldalia.android.ufamily.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.mcas.http.imageloader.glide.GlideArms;
import com.caldalia.android.ufamily.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.ArrayList;

public class PostCardPickImageAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {


    public PostCardPickImageAdapter() {
        super(R.layout.item_dynamc_select_image, new ArrayList<>());
        // Registers the delete button so its taps reach the base adapter's child-click callback.
        addChildClickViewIds(R.id.fl_deletethumb);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        // Items without a path are left as bound, with no thumbnail loaded.
        if (item.getPath() != null) {
            QMUIRadiusImageView qmuiRadiusImageView = (QMUIRadiusImageView) helper.getView(R.id.iv_dynamic_image);
            ImageView paly_button = (ImageView) helper.getView(R.id.paly_button);

            // Only an exact video/mp4 type shows the badge; other video types hide it.
            if(item.getMimeType().equals("video/mp4")) {
                paly_button.setVisibility(View.VISIBLE);
            } else {
                paly_button.setVisibility(View.GONE);
            }

            GlideArms.with(getContext()).load(item.getRealPath()).centerCrop().into(qmuiRadiusImageView);
        }
    }


    //获取媒体总数
    public int getMediaCount() {
        // For example, an item count of 4 with one header gives 3.
        return getItemCount() - getHeaderLayoutCount();
    }


    public boolean containsVideo() {
        for (LocalMedia mLocalMedia : getData()) {
            if (mLocalMedia.getMimeType().startsWith("video/")) {
                return true;
            }


        }
        return false;
    }

    /**
     * Checks only the first item; an empty list gives false, and isFirstVideo works the same way
     * for video.
     */
    public boolean isFirstImage() {
        if (getData().size() > 0) {
            LocalMedia media = getItem(0);
            if (media != null) {
                return media.getMimeType().startsWith("image/");

            }
        }
        return false;
    }

    public boolean isFirstVideo() {
        if (getData().size() > 0) {
            LocalMedia media = getItem(0);
            if (media != null) {
                return media.getMimeType().startsWith("video/");

            }
        }
        return false;
    }

}
