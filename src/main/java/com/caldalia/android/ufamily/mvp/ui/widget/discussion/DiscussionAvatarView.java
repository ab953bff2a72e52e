/*
 * Lays out a horizontal row of overlapping round avatar images loaded from URLs. setImageUrls
 * replaces the children with one inflated image per URL, loaded through Glide. onMeasure forces
 * every child to a square of twice avatarSize and sums the widths using the overlap ratio;
 * onLayout places children at steps of child width times overlapRatio. The forward flag sets
 * whether children go left to right in index order or reversed, and setMaxCount trims children
 * from the matching end. maxCount limits only the measured width, not how many children are laid
 * out.
 */
package com.caldalia.android.ufamily.mvp.ui.widget.discussion;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.caldalia.android.ufamily.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.ArrayList;

/**
 * 一个纯粹的头像展示，模拟群聊记录界面的头像部分
 * 简单继承自己ViewGroup，无需处理事件等
 */
public class DiscussionAvatarView extends ViewGroup {

    private Context mContext;
    private LayoutInflater inflater;

    private int avatarSize;
    /**
     * 相邻子View之间的偏移量与子View宽度的比例
     */
    private float overlapRatio;
    /**
     * Pixels by which the whole row is shifted left in onLayout.
     */
    private int startOffset;
    /**
     * 参与宽度计算的头像个数，默认为6
     */
    private int maxCount;
    /**
     * True lays out children in index order from the left; false puts the last child leftmost. Set
     * from the davReverse attribute, default true.
     */
    private boolean forward;

    public DiscussionAvatarView(Context context) {
        this(context, null);
    }

    /**
     * Reads the styled attributes once, from the constructor. davAvatarSize is taken as dp
     * (default 13) and converted to pixels, so with the default each child is a 26dp square. The
     * TypedArray is recycled after reading.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DiscussionAvatarView);
        if (array != null) {
            int defaultAvatarSize = array.getInteger(R.styleable.DiscussionAvatarView_davAvatarSize, 13);
            overlapRatio = array.getFloat(R.styleable.DiscussionAvatarView_davOverlap, .5f);
            int initCount = array.getInteger(R.styleable.DiscussionAvatarView_davMaxCount, 6);
            boolean reverseItem = array.getBoolean(R.styleable.DiscussionAvatarView_davReverse, true);
            array.getBoolean(R.styleable.DiscussionAvatarView_davAnimate, true);
            array.getBoolean(R.styleable.DiscussionAvatarView_davBorder, true);
            array.getColor(R.styleable.DiscussionAvatarView_davBorderColor, Color.RED);
            maxCount = initCount;
            this.forward = reverseItem;
            avatarSize = SizeUtils.dp2px(defaultAvatarSize);
            array.recycle();
        }
    }

    /**
     * A null list leaves the current children. Otherwise every child is replaced and maxCount
     * becomes the list size, so an empty list clears the view and sets maxCount to 0. Each image
     * is inflated with attachToRoot false to get layout params for this parent, then added
     * explicitly.
     */
    public void setImageUrls(ArrayList<String> imageUrls) {
        if (imageUrls == null) {
            return;
        }
        removeAllViews();
        int count = maxCount = imageUrls.size();
        for (int i = 0; i < count; i++) {
            QMUIRadiusImageView imageView = (QMUIRadiusImageView) inflater.inflate(R.layout.item_discussion_avatar, this, false);
            // RESOURCE disk caching stores the decoded, transformed image rather than the original
            // download.
            Glide.with(mContext).load(imageUrls.get(i)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);
            this.addView(imageView);
        }
    }

    public DiscussionAvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscussionAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    @Override
    protected void onLayout(boolean b, int i, int i1, int i2, int i3) {
        // Example with forward true, 26px children and overlapRatio 0.5: child 0 spans 0..26,
        // child 1 spans 13..39 and child 2 spans 26..52, matching the 52px width from onMeasure.
        // Children still draw in index order. With forward true each later avatar covers the one
        // to its left; with forward false the leftmost covers its right neighbour.
        int childCount = getChildCount();
        int left = -startOffset;
        int right = -startOffset;
        for (int j = 0; j < childCount; j++) {
            View child;
            if (forward) {
                child = getChildAt(j);
            } else {
                child = getChildAt(childCount - j - 1);
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            if (j == 0) {
                right += childWidth;
            } else {
                right = (int) (right + childWidth * overlapRatio);
            }
            child.layout(left, 0, right, childHeight);
            left = (int) (left + childWidth * overlapRatio);
        }
    }

    /**
     * 宽度按重叠比例累加子View宽度，高度取子View最大高度；
     * 规则为 EXACTLY 时直接使用父布局给定的尺寸
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthSize = 0;
        int heightSize = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            LayoutParams layoutParams = child.getLayoutParams();
            // Overrides each child's layout params so measureChild yields a square of twice
            // avatarSize, whatever the item layout declares.
            layoutParams.width = avatarSize * 2;
            layoutParams.height = avatarSize * 2;
            child.setLayoutParams(layoutParams);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // 根据公式累加
            if (i < maxCount) {
                if (i == 0) {
                    widthSize += childWidth;
                } else {
                    widthSize += childWidth * overlapRatio;
                }
            }
            heightSize = Math.max(heightSize, childHeight);
        }

        int finalWidth;
        // Under AT_MOST or UNSPECIFIED the computed size is used as is, without clamping to the
        // parent's limit.
        if (widthMode != MeasureSpec.EXACTLY) {
            finalWidth = widthSize;
        } else {
            finalWidth = width;
        }
        int finalHeight;
        if (heightMode != MeasureSpec.EXACTLY) {
            finalHeight = heightSize;
        } else {
            finalHeight = height;
        }
        setMeasuredDimension(finalWidth, finalHeight);
    }

    /**
     * Removes childCount minus count children, from index 0 when forward is true and from the end
     * otherwise; 5 children and count 3 removes two. Having no more children than count leaves
     * them all and only updates maxCount.
     */
    public void setMaxCount(int count) {
        maxCount = count;
        int childCount = getChildCount();
        if (childCount > maxCount) {
            for (int i = 0; i < childCount - maxCount; i++) {
                if (forward) {
                    removeViewAt(0);
                } else {
                    removeViewAt(getChildCount() - 1);
                }
            }
        }
    }
}
