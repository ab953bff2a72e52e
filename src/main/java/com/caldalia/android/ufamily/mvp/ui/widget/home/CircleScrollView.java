/*
 * Cycles a list of views automatically inside a ViewFlipper and reports taps with the item's
 * position. The attribute-set constructor sets a 2000ms flip interval and the in and out
 * animations. setViews fills the flipper, attaches per-position click listeners that forward to
 * OnItemClickListener, and starts flipping.
 */
package com.caldalia.android.ufamily.mvp.ui.widget.home;

import com.caldalia.android.ufamily.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * 循环滚动展示的View
 *
 */
public class CircleScrollView extends ViewFlipper {

    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * 是否使用自定义时长
     */
    private boolean useCustomDuration = false;
    /**
     * 控制轮播的View的毫秒数
     */
    private int flipInterval = 2000;
    /**
     * 控制滑动时长的毫秒数
     */
    private int animationDuration = 500;


    public CircleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initAnimations(context, attrs, 0);
    }

    /**
     * Skips initAnimations, so the flip interval and animations stay at ViewFlipper defaults.
     */
    public CircleScrollView(Context context) {
        super(context);
    }

    private void initAnimations(Context ctx, AttributeSet attrs, int defStyle) {
        context = ctx;
        setFlipInterval(flipInterval);
        Animation animationIn = AnimationUtils.loadAnimation(context,
                R.attr.srlPrimaryColor);
        // Durations are overridden with animationDuration only when useCustomDuration is true.
        if (this.useCustomDuration) {
            animationIn.setDuration(this.animationDuration);
        }
        setInAnimation(animationIn);
        Animation animationOut = AnimationUtils.loadAnimation(context,
                R.attr.srlStyle);
        if (this.useCustomDuration) {
            animationOut.setDuration(this.animationDuration);
        }
        setOutAnimation(animationOut);
    }


    public interface OnItemClickListener {
        void onItemClick(int position, View itemView);
    }

    public void setOnItemClickListener(
            OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 通过设置View集合
     *
     * @param views
     */
    public void setViews(final List<View> views) {
        // A null or empty list returns early, keeping the current children and flipping state.
        if (views == null || views.size() == 0) {
            return;
        }
        removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            final int position = i;
            views.get(i).setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The listener and the list are read at click time, so a listener set later
                    // still receives taps, and the caller's list must keep each view at its index.
                    if (null != onItemClickListener) {
                        onItemClickListener.onItemClick(position, views.get(position));
                    }
                }
            });
            ViewParent parent = views.get(i).getParent();
            // A view can have only one parent, and addView throws if it already has one; this
            // clears every child of the old parent, not only this view.
            if (parent != null) {
                ((ViewGroup) parent).removeAllViews();
            }
            addView(views.get(i));
        }
        startFlipping();
    }
}
