/*
 * Stand-in for NineGridView (com.lzy.ninegrid, lzy0216, not served): shows up to nine images in a
 * grid of three columns (one image alone at the single-image size), each image view made by the
 * adapter and filled by Glide from its thumbnail URL; a tap goes to the adapter's
 * onImageItemClick.
 */
package com.lzy.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

public class NineGridView extends ViewGroup {
    private static final int MAX_SIZE = 9;
    private static final int COLUMNS = 3;
    /**
     * Both sizes are raw pixels in this stub, and no XML attributes are read, whereas the library
     * converts its defaults from dp and can take them from layout attributes.
     */
    private int singleImageSize = 250;
    private final int gridSpacing = 6;
    private NineGridViewAdapter adapter;

    public NineGridView(Context context) {
        super(context);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSingleImageSize(int maxImageSize) {
        singleImageSize = maxImageSize;
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        List<ImageInfo> images = adapter.getImageInfo();
        if (images == null) {
            return;
        }
        for (int i = 0; i < Math.min(images.size(), MAX_SIZE); i++) {
            ImageView imageView = adapter.generateImageView(getContext());
            final int index = i;
            imageView.setOnClickListener(v -> adapter.onImageItemClick(getContext(), this, index, adapter.getImageInfo()));
            addView(imageView);
            // Thumbnails load with Glide directly here, while the library hands each image to the
            // loader the app registers through NineGridView.setImageLoader.
            Glide.with(getContext()).load(images.get(i).thumbnailUrl).into(imageView);
        }
        requestLayout();
    }

    public NineGridViewAdapter getAdapter() {
        return adapter;
    }

    private int cellSize(int width) {
        if (getChildCount() == 1) {
            return Math.min(singleImageSize, width);
        }
        return (width - gridSpacing * (COLUMNS - 1)) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        int height = 0;
        if (count > 0 && width > 0) {
            int cell = cellSize(width);
            int rows = (count + COLUMNS - 1) / COLUMNS;
            height = rows * cell + (rows - 1) * gridSpacing;
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        if (count == 0 || width <= 0) {
            return;
        }
        int cell = cellSize(width);
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + gridSpacing);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + gridSpacing);
            child.layout(left, top, left + cell, top + cell);
        }
    }
}
