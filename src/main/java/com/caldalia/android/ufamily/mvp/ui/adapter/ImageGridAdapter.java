/*
 * Adapts a nine-image grid: builds rounded, center-cropped thumbnails and, on a tap, opens the
 * full-screen image browser at the tapped index. The constructor copies every image's large URL
 * into mPaths, and openBrowser passes those paths, one bounds rectangle per image and the tapped
 * thumbnail to JBrowseImgActivity.
 */
package com.caldalia.android.ufamily.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.caldalia.android.mcas.utils.McaUtils;
import com.caldalia.android.ufamily.mvp.browse.ImageBounds;
import com.caldalia.android.ufamily.mvp.browse.JBrowseImgActivity;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.NineGridViewAdapter;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImageGridAdapter extends NineGridViewAdapter {


    /**
     * Large-image URLs copied once from the constructor's list; the browser opens these, not the
     * list passed to onImageItemClick.
     */
    private String[] mPaths;

    /**
     * Holds the last view generated.
     */
    private QMUIRadiusImageView imageView;

    public ImageGridAdapter(Context context, List<ImageInfo> list) {
        super(context, list);
        mPaths = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            mPaths[i] = list.get(i).bigImageUrl;
        }
    }

    @Override
    protected ImageView generateImageView(Context context) {
        imageView = new QMUIRadiusImageView(context);
        imageView.setCornerRadius(SizeUtils.dp2px(3));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBorderWidth(0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Every thumbnail gets the same transition name for the shared view handed to
            // JBrowseImgActivity; transition names exist only from API 21.
            imageView.setTransitionName("shareAnim");
        }

        return imageView;
    }


    @Override
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
        openBrowser(index, imageInfo, nineGridView);
    }

    private void openBrowser(int index, List<ImageInfo> imageInfo, NineGridView grid) {
        // Each image gets an identical rectangle, 32 px in from both screen edges and spanning the
        // grid's top and bottom; on a 1080 px wide screen that is left 32, right 1048.
        ArrayList<ImageBounds> bounds = new ArrayList<>();
        for (int i = 0; i < imageInfo.size(); i++) {
            Rect rect = new Rect();
            rect.left = 32;
            rect.bottom = grid.getBottom();
            rect.top = grid.getTop();
            rect.right = McaUtils.getScreenWidth(context) - 32;
            ImageBounds imageBounds = new ImageBounds();

            bounds.add(imageBounds.build(rect));
        }

        // The cast expects the grid child at index to be a QMUIRadiusImageView, the type
        // generateImageView builds.
        JBrowseImgActivity.launch(context, new ArrayList<>(Arrays.asList(mPaths)), index, bounds,
                (QMUIRadiusImageView) grid.getChildAt(index));


    }
}
